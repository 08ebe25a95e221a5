/*
 * The arrange-look screen for an event's time range: the attendees (a line, then a row each with
 * avatar and name), a pager of days (one page per day from the event's day) with each attendee's
 * busy times as chips, and a footer telling how many attendees are busy in the range.
 * ArrangeLookPresenter fills it.
 */
package com.ss.android.lark.calendar.impl.features.arrange.arrangelook

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arrangepage.ArrangePage
import attendee.AttendeeInfo
import attendee.AttendeeListAdapter
import com.bytedance.lark.pb.calendar.v1.GetAttendeeNumberControlApprovalInfoResponse.ChatterInfo
import attendeetime.AttendeeTimeData
import chipview.ChipViewData
import com.ss.android.lark.base.fragment.BaseFragmentActivity
import com.ss.android.lark.calendar.impl.features.arrange.arrangelook.widget.LookFooterMessageView
import com.ss.android.lark.calendar.impl.features.arrange.arrangelook.widget.LookViewPager
import com.ss.android.lark.calendar.impl.features.arrange.arrangetime.model.ArrangeConflictUnit
import com.ss.android.lark.calendar.impl.features.calendarview.CalendarDate
import com.ss.android.lark.calendar.impl.rustadapter.doentity.CalendarWorkHourSetting
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Builds its views in code in onCreate, then creates the presenter, which drives it through the
 * ArrangeLookView methods. delegate must be set through setViewDelegate before any click or page
 * change reaches it.
 */
class ArrangeLookActivity : BaseFragmentActivity(), ArrangeLookView {
    private lateinit var delegate: ArrangeLookView.ArrangeLookViewDelegate
    private lateinit var presenter: ArrangeLookPresenter
    private lateinit var loading: ProgressBar
    lateinit var attendees: TextView
    lateinit var attendeeRows: RecyclerView
    private val attendeeAdapter = AttendeeListAdapter(arrayListOf())
    lateinit var error: Button
    lateinit var pager: LookViewPager
    lateinit var footer: LookFooterMessageView
    /**
     * Seven vertical layouts, made on first use and kept for the activity's life; the pager
     * adapter hands out these same views, so showChipViews can fill a page that is not on screen.
     */
    private val pages by lazy { Array(DAYS) { LinearLayout(this).apply { orientation = LinearLayout.VERTICAL } } }
    private var attendeeList: List<AttendeeInfo> = emptyList()
    private var startTime = 0L
    private var endTime = 0L
    /**
     * The default time zone until bindWorkHourData gives the view's; it sets the day in
     * getCurrentDate and the clock times on chips.
     */
    private var timeZone: TimeZone = TimeZone.getDefault()
    private var privateCalendars: Map<String, Boolean> = emptyMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without extras the range runs from now to one hour (3,600,000 ms) later; the end default
        // is taken from the start just read.
        startTime = intent.getLongExtra(EXTRA_START, System.currentTimeMillis())
        endTime = intent.getLongExtra(EXTRA_END, startTime + 3600_000)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        loading = ProgressBar(this).also { root.addView(it) }
        attendees = TextView(this).apply { setOnClickListener { delegate.onAttendeeClicked() } }.also { root.addView(it) }
        attendeeRows = RecyclerView(this).apply { layoutManager = LinearLayoutManager(context); adapter = attendeeAdapter }.also { root.addView(it) }
        error = Button(this).apply { text = "Retry"; visibility = View.GONE; setOnClickListener { delegate.onRetryClicked() } }.also { root.addView(it) }
        footer = LookFooterMessageView(this).also { root.addView(it) }
        pager = LookViewPager(this).apply {
            adapter = object : PagerAdapter() {
                override fun getCount() = DAYS
                override fun isViewFromObject(view: View, obj: Any) = view === obj
                // Returns the page layout itself as the key object, which isViewFromObject then
                // matches by identity.
                override fun instantiateItem(container: ViewGroup, position: Int): Any = pages[position].also { container.addView(it) }
                override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
            }
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) = delegate.onPageShown()
            })
        }
        // Zero height with weight 1 makes the pager take the height left after the other views.
        root.addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        // The presenter is made after every view exists, so view calls it makes while starting
        // find the lateinit fields set.
        presenter = ArrangeLookPresenter(ArrangeLookModelImpl(startTime, endTime), this)
        presenter.create()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    /**
     * Lifecycle comes from onCreate and onDestroy, so these view hooks do nothing.
     */
    override fun create() {}
    override fun destroy() {}

    override fun setViewDelegate(viewDelegate: ArrangeLookView.ArrangeLookViewDelegate) {
        delegate = viewDelegate
        // Runs later on the main thread, after this call returns; onViewCreated is sent only if
        // the delegate reports the view ready then.
        pager.post { if (delegate.isViewReady()) delegate.onViewCreated() }
    }

    /** The day of the current page: the event's day plus the page index, in the view's time zone. */
    override fun getCurrentDate(): CalendarDate {
        // Example: an event on the 10th with page 2 showing gives the 12th; adding to DAY_OF_MONTH
        // rolls over month ends.
        val day = Calendar.getInstance(timeZone).apply {
            timeInMillis = startTime
            add(Calendar.DAY_OF_MONTH, pager.currentItem)
        }
        return CalendarDate.of(day)
    }

    override fun getSelectedPage() = ArrangePage(pager.currentItem)
    override fun getCurrentPage() = ArrangePage(pager.currentItem)
    /**
     * Clamped to the last page: from page 6 the next page is 6 again.
     */
    override fun getNextPage() = ArrangePage((pager.currentItem + 1).coerceAtMost(DAYS - 1))
    override fun setCurrentPage(page: ArrangePage) { pager.currentItem = page.index }

    override fun showAttendeeList(attendeeList: ArrayList<AttendeeInfo>) {
        this.attendeeList = attendeeList
        // Names joined with commas, a private calendar adding a suffix, e.g. "Ann, Bo (private)".
        attendees.text = attendeeList.joinToString(", ") { it.name + if (privateCalendars[it.id] == true) " (private)" else "" }
        attendeeAdapter.setUsers(ArrayList(attendeeList.map { Pair(it.id, ChatterInfo(it.name, it.avatarKey)) }))
    }

    /** Tells in the footer how many attendees are busy in the event's range. */
    override fun showAttendeeTimeData(attendeeTimeData: AttendeeTimeData) {
        // An attendee counts as busy when any range starts before the event ends and ends after it
        // starts; with an event from 10:00 to 11:00, a range ending at exactly 10:00 does not
        // count.
        val busy = attendeeTimeData.busyRanges.count { (_, ranges) -> ranges.any { it.first < endTime && it.last > startTime } }
        footer.updateConflict(
            if (busy == 0) ArrangeConflictUnit("All attendees are free", ArrangeConflictUnit.ConflictColor.BLUE)
            else ArrangeConflictUnit("$busy attendee(s) busy", ArrangeConflictUnit.ConflictColor.RED))
    }

    override fun hideLoading() {
        // Also hides the retry button.
        loading.visibility = View.GONE
        error.visibility = View.GONE
    }

    override fun showLoadError() { error.visibility = View.VISIBLE }

    override fun hideEmptyView() {}

    override fun bindWorkHourData(workHourMap: Map<String, CalendarWorkHourSetting?>, timeZoneMap: Map<String, String?>, viewTimeZone: TimeZone) {
        // Only the view time zone is kept; it is read the next time a date or chip time is worked
        // out, not applied to what is already shown.
        timeZone = viewTimeZone
    }

    override fun showPrivateCalendars(attendeePrivateCalendarMap: Map<String, Boolean>) {
        privateCalendars = attendeePrivateCalendarMap
        // Redraws the attendee text from the list already held, now with the private markers.
        showAttendeeList(ArrayList(attendeeList))
    }

    override fun showChipViews(page: ArrangePage, chipViewData: HashMap<String, MutableList<ChipViewData>>) {
        val layout = pages[page.index]
        // Cleared first so a repeated call replaces the page's chips instead of adding to them.
        layout.removeAllViews()
        val format = SimpleDateFormat("HH:mm", Locale.getDefault()).apply { timeZone = this@ArrangeLookActivity.timeZone }
        // Chips of all attendees go into one list ordered by start time; ties keep map order.
        chipViewData.values.flatten().sortedBy { it.startTime }.forEach {
            // Each chip reads like "09:00-10:00 Review", times in the view's time zone.
            layout.addView(TextView(this).apply { text = "${format.format(it.startTime)}-${format.format(it.endTime)} ${it.title}" })
        }
    }

    /**
     * Only redraws the pager; page contents are changed by showChipViews.
     */
    override fun refreshView() = pager.invalidate()

    companion object {
        const val EXTRA_START = "start_time"
        const val EXTRA_END = "end_time"
        // Number of pager pages, one per day from the event's day.
        private const val DAYS = 7
    }
}
