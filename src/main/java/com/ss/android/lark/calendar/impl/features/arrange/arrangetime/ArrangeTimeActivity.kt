/*
 * The arrange-time screen for an event's range: attendees, time zone, range, the selected day's
 * busy chips, the conflicting calendars and a footer with the free/busy summary. It moves the
 * selected day with "previous" and "next" and is filled by ArrangeTimePresenter.
 */
package com.ss.android.lark.calendar.impl.features.arrange.arrangetime

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import attendee.AttendeeInfo
import attendeetime.AttendeeTimeData
import chipview.ChipViewData
import com.ss.android.lark.base.fragment.BaseFragmentActivity
import com.ss.android.lark.calendar.impl.features.arrange.arrangelook.widget.LookFooterMessageView
import com.ss.android.lark.calendar.impl.features.arrange.arrangetime.model.ArrangeConflictUnit
import com.ss.android.lark.calendar.impl.features.calendarview.CalendarDate
import com.ss.android.lark.calendar.impl.rustadapter.doentity.CalendarWorkHourSetting
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Builds its views in code as one vertical column and acts as the ArrangeTimeView that
 * ArrangeTimePresenter drives. The presenter and its ArrangeTimeModelImpl are made from the
 * intent's range and chat id. User actions go back through the delegate handed to setViewDelegate.
 * The day buttons work out the neighbouring day in the zone last set by showDateRange and pass it
 * to onDateSelected. Show calls only write text or visibility, and several share the tip line, so
 * the last one wins.
 */
class ArrangeTimeActivity : BaseFragmentActivity(), ArrangeTimeView {
    private lateinit var delegate: ArrangeTimeView.ViewDelegate
    private lateinit var presenter: ArrangeTimePresenter
    private lateinit var loading: ProgressBar
    lateinit var attendees: TextView
    lateinit var timeZone: TextView
    lateinit var timeZoneHint: TextView
    lateinit var range: TextView
    lateinit var conflicts: TextView
    lateinit var tip: TextView
    lateinit var chips: LinearLayout
    lateinit var footer: LookFooterMessageView
    lateinit var next: Button
    /**
     * The zone used for every formatted time and for stepping days. It is the device default until
     * showDateRange supplies a view time zone.
     */
    private var zone: TimeZone = TimeZone.getDefault()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras default to now, and the end to one hour after the start; a start of 0
        // gives an end of 3600000.
        val start = intent.getLongExtra(EXTRA_START, System.currentTimeMillis())
        val end = intent.getLongExtra(EXTRA_END, start + 3600_000)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        fun text() = TextView(this).also { root.addView(it) }
        loading = ProgressBar(this).also { root.addView(it) }
        // Views are added in this order, and that is their order on screen.
        attendees = text(); timeZone = text(); timeZoneHint = text(); range = text(); conflicts = text(); tip = text()
        chips = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }.also { root.addView(it) }
        Button(this).apply { text = "Previous day"; setOnClickListener { moveDay(-1) } }.also { root.addView(it) }
        next = Button(this).apply { text = "Next day"; setOnClickListener { moveDay(1) } }.also { root.addView(it) }
        // Footer clicks go to the delegate, which setViewDelegate must have set by the time of the
        // click.
        footer = LookFooterMessageView(this).apply { setOnClickListener { delegate.onFooterClick() } }.also { root.addView(it) }
        setContentView(root)
        // Every view field is assigned before the presenter is built and started, so any show call
        // it makes finds the fields initialised.
        presenter = ArrangeTimePresenter(ArrangeTimeModelImpl(intent.getStringExtra(EXTRA_CHAT_ID), start, end), this)
        presenter.create()
    }

    override fun onDestroy() {
        // The presenter is torn down before the activity's own destroy runs.
        presenter.destroy()
        super.onDestroy()
    }

    private fun moveDay(days: Int) {
        // With no selected date the click does nothing.
        val date = delegate.getSelectDate() ?: return
        // Steps from the start of the selected day in zone; Calendar rolls over month and year, so
        // 31 January plus one day is 1 February.
        val day = date.startOfDay(zone).apply { add(Calendar.DAY_OF_MONTH, days) }
        delegate.onDateSelected(CalendarDate.of(day))
    }

    /**
     * A new formatter is made on each call, so it always uses the current zone.
     */
    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = zone }

    override fun create() {}
    override fun destroy() {}
    override fun setViewDelegate(viewDelegate: ArrangeTimeView.ViewDelegate) { delegate = viewDelegate }
    override fun hideConflictView() { conflicts.visibility = View.GONE }
    override fun hideLoading() { loading.visibility = View.GONE }
    override fun hideNoData() { tip.text = "" }
    override fun hideTimeZoneHint() { timeZoneHint.visibility = View.GONE }
    override fun refreshTimeLine() = chips.invalidate()
    override fun scrollToSelected() {}
    /**
     * This only ever shows the footer; false leaves its visibility as it was.
     */
    override fun setAlwaysShowFooter(alwaysShow: Boolean) { if (alwaysShow) footer.visibility = View.VISIBLE }
    override fun setShowAnimation(isAnim: Boolean) {}
    /**
     * A null list gives empty text, and null entries are skipped.
     */
    override fun showAttendees(attendeeList: ArrayList<AttendeeInfo?>?) { attendees.text = attendeeList.orEmpty().filterNotNull().joinToString(", ") { it.name } }

    override fun showChipViews(chipViewData: HashMap<String?, List<ChipViewData?>?>?) {
        chips.removeAllViews()
        val hhmm = format("HH:mm")
        // Chips from all attendees are merged and ordered by start time. For example, B's
        // 08:30-09:00 comes before A's 09:00-10:00.
        chipViewData.orEmpty().values.flatMap { it.orEmpty().filterNotNull() }.sortedBy { it.startTime }.forEach {
            chips.addView(TextView(this).apply { text = "${hhmm.format(it.startTime)}-${hhmm.format(it.endTime)} ${it.title}" })
        }
    }

    override fun showConflictCalendars(busyCalendarIds: ArrayList<String?>?, outWorkHourCalendarIds: ArrayList<String?>?, bothConflictCalendarIds: ArrayList<String?>?) {
        conflicts.visibility = View.VISIBLE
        // Null lists show as empty; the both-conflict list is not displayed.
        conflicts.text = "Busy: ${busyCalendarIds.orEmpty().joinToString()}; outside work hours: ${outWorkHourCalendarIds.orEmpty().joinToString()}"
    }

    override fun showConflictTip() { tip.text = "Some attendees cannot make it" }
    override fun showDateRange(startTime: Long, endTime: Long, viewTimeZone: TimeZone?) {
        // The zone is updated first, so this range and later chips and day steps all use it.
        viewTimeZone?.let { zone = it }
        // Only the start carries a date; the end shows its time of day alone.
        range.text = format("yyyy-MM-dd HH:mm").format(startTime) + " - " + format("HH:mm").format(endTime)
    }

    override fun showEmpty() { tip.text = "No attendees" }
    /**
     * A null result leaves the footer as it was.
     */
    override fun showFreeBusyResult(freeBusyResult: ArrangeConflictUnit?) { freeBusyResult?.let { footer.updateConflict(it) } }
    override fun showLoading() { loading.visibility = View.VISIBLE }
    override fun showPrivateCalendars(modelAttendeePrivateCalendar: Map<String?, Boolean?>?) {}
    override fun showSelectTimeZone() { timeZoneHint.visibility = View.VISIBLE; timeZoneHint.text = "Shown in another time zone" }
    override fun showTimeRange(startTime: Long, viewTimeZoneId: String?) {}
    override fun showTimeZone(timeZoneId: String?) { timeZone.text = timeZoneId }
    /**
     * The delegate's time zone name overwrites any conflict or empty text already in the tip.
     */
    override fun showTip() { tip.text = delegate.timeZoneName }
    override fun showWorkHours(workHourMap: Map<String?, CalendarWorkHourSetting?>?, attendeeTimeZoneMap: Map<String?, String?>?, viewTimeZone: TimeZone?) {}
    override fun showAttendeeTimeData(attendeeTimeData: AttendeeTimeData?) {}

    companion object {
        /**
         * Intent keys read in onCreate.
         */
        const val EXTRA_START = "start_time"
        const val EXTRA_END = "end_time"
        const val EXTRA_CHAT_ID = "chat_id"
    }
}
