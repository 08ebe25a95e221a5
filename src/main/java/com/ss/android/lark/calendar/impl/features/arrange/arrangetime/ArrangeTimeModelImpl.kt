/*
 * The arrange-time model over the calendar SDK: the event's range and time zone, the attendees
 * (or the chosen ones), their work hours, time zones and private calendars, and on the selected
 * day who is busy in the range or outside their work hours.
 */
package com.ss.android.lark.calendar.impl.features.arrange.arrangetime

import arrangestate.ArrangeTimeState
import attendee.AttendeeInfo
import attendee.ConflictCallback
import attendeetime.AttendeeTimeData
import com.bytedance.lark.pb.calendar.v1.SunriseAndSunsetTime
import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.calendar.impl.features.arrange.arrangetime.model.ArrangeConflictUnit
import com.ss.android.lark.calendar.impl.features.calendarview.CalendarDate
import com.ss.android.lark.calendar.impl.rustadapter.doentity.CalendarWorkHourSetting
import com.ss.android.lark.calendar.sdk.CalendarSdk
import freebusy.FreeBusyData
import java.util.Calendar
import java.util.TimeZone

/**
 * Holds the arrange-time screen's state and answers the presenter through ArrangeTimeModel.
 * refreshData loads the attendees and reports through the delegate; fetchConflict, checkBusyStatus
 * and fetchSunriseSunset query CalendarSdk and answer through the callback each call receives. An
 * optional chatter selection narrows the attendees used for lists and lookups, and a setWorkHours
 * value stands in for the first attendee's own hours. The view time zone decides which day the
 * selected date and its busy window cover. fetchConflict needs a selected date, and it replaces
 * the busy ids, the out-of-work-hour ids and the summary together.
 */
class ArrangeTimeModelImpl(override val chatId: String?, override var startTime: Long, override var endTime: Long) : ArrangeTimeModel {
    private var attendees: List<CalendarSdk.Attendee> = emptyList()
    /**
     * Null means every attendee counts; a list narrows the attendees to those whose id is in it.
     */
    private var selectedIds: List<String>? = null
    private var delegate: ArrangeTimeModel.ModelDelegate? = null
    private var freeBusy: FreeBusyData? = null
    /**
     * CalendarSdk time of the last successful attendee load; it stays zero until one succeeds.
     */
    private var lastRefresh = 0L
    private var showFreeBusy = true
    /**
     * Set only by setWorkHours, and from then on used instead of the first attendee's own hours.
     */
    private var myWorkHour: CalendarWorkHourSetting? = null
    private var sunriseSunset: Map<String?, SunriseAndSunsetTime?>? = null
    private var currentIndex = 0

    override var viewTimeZoneId: String? = TimeZone.getDefault().id
    /**
     * Declared after viewTimeZoneId so dateOf sees the default zone. Declared earlier, it would
     * see null and fall back to UTC.
     */
    private var selected: CalendarDate? = dateOf(startTime)
    override val selectDate: CalendarDate? get() = selected
    override val startDate: CalendarDate? get() = dateOf(startTime)
    override var arrangeState: ArrangeTimeState? = ArrangeTimeState.LOADING
    /**
     * Each fetchConflict replaces this list rather than clearing it. conflictChatterIds,
     * getBusyCalendarIds and getBusyChatterIds all return this same list, so a list a caller kept
     * still holds the old ids.
     */
    private var busyIds: ArrayList<String> = ArrayList()
    override var outWorkHourCalendarIds: ArrayList<String>? = ArrayList()
    override var freeBusyResult: ArrangeConflictUnit? = null
    override val source: Int = 0
    override val isAllDay: Boolean = false
    override val isFreeBusyLoaded: Boolean get() = freeBusy != null
    /**
     * A setWorkHours value decides this alone. Otherwise any attendee with enabled hours turns it
     * on, counting all attendees rather than only the chosen ones.
     */
    override val isWorkHourEnabled: Boolean get() = myWorkHour?.enableWorkHour ?: attendees.any { it.workHour.enableWorkHour }
    /**
     * True from 51 attendees up, counting all loaded attendees.
     */
    override val isAttendeeLimited: Boolean get() = attendees.size > ATTENDEE_LIMIT
    override val isAttendeeVisible: Boolean = true
    /**
     * A new list on each read, so changes a caller makes to it do not reach the model.
     */
    override val attendeeList: ArrayList<AttendeeInfo>? get() = ArrayList(chosen().map { AttendeeInfo(it.id, it.name, it.timeZoneId) })
    override val attendeeTimeZones: Map<String?, String?>? get() = chosen().associate { it.id to it.timeZoneId }
    override val conflictChatterIds: ArrayList<String>? get() = busyIds
    override val sunriseSunsetMap: Map<String?, SunriseAndSunsetTime?>? get() = sunriseSunset

    /**
     * Keeps the attendees' loaded order. An empty selection yields no attendees, and ids with no
     * loaded attendee are ignored.
     */
    private fun chosen() = selectedIds?.let { ids -> attendees.filter { it.id in ids } } ?: attendees

    /**
     * An id that java.util.TimeZone does not know yields GMT.
     */
    private fun zone() = TimeZone.getTimeZone(viewTimeZoneId)

    /**
     * A null view zone id falls back to UTC here.
     */
    private fun dateOf(time: Long): CalendarDate =
        CalendarDate.of(Calendar.getInstance(TimeZone.getTimeZone(viewTimeZoneId ?: "UTC")).apply { timeInMillis = time })

    /** Whether the range lies inside the attendee's work hours, in the attendee's own time zone. */
    private fun inWorkHours(a: CalendarSdk.Attendee): Boolean {
        // This is an identity check: the override applies only to the first attendee of the last
        // loaded list.
        val work = if (myWorkHour != null && a === attendees.firstOrNull()) myWorkHour!! else a.workHour
        if (!work.enableWorkHour) return true
        // The hour and minute of the range start are read in the attendee's own zone.
        val local = Calendar.getInstance(TimeZone.getTimeZone(a.timeZoneId)).apply { timeInMillis = startTime }
        val startMinute = local.get(Calendar.HOUR_OF_DAY) * 60 + local.get(Calendar.MINUTE)
        // The duration, in whole minutes, is added to the start minute, and the end is not wrapped
        // at midnight. For example, with hours 540..1080, a 90-minute range starting 17:00 local
        // gives 1020 + 90 = 1110, which is above 1080, so the attendee counts as outside work
        // hours.
        return startMinute >= work.startMinute && startMinute + (endTime - startTime) / 60_000 <= work.endMinute
    }

    override fun create() {}
    /**
     * Callbacks that arrive after destroy find no delegate and only update fields.
     */
    override fun destroy() { delegate = null }
    override fun getBusyCalendarIds(): ArrayList<String>? = busyIds
    override fun getBusyChatterIds(): ArrayList<String>? = busyIds
    override fun getFreeBusyData(): FreeBusyData? = freeBusy
    override fun getLastRefreshTime(): Long = lastRefresh
    override fun getPrivateCalendarMap(): Map<String?, Boolean>? = chosen().associate { it.id to it.privateCalendar }
    override fun getUserTimeZoneId(): String? = TimeZone.getDefault().id
    override fun getViewTimeZone(): TimeZone? = zone()
    override fun getWorkHourSettings(): Map<String?, CalendarWorkHourSetting?>? = chosen().associate { it.id to it.workHour }
    override fun isEditable(): Boolean = true
    override fun setDelegate(delegate: ArrangeTimeModel.ModelDelegate?) { this.delegate = delegate }
    override fun setSelectDate(selectDate: CalendarDate?) { selected = selectDate }
    override fun setShowFreeBusy(showFreeBusy: Boolean) { this.showFreeBusy = showFreeBusy }
    override fun setWorkHours(startDayMinutes: Int, endDayMinutes: Int) { myWorkHour = CalendarWorkHourSetting(true, startDayMinutes, endDayMinutes) }
    /**
     * Null entries are dropped; a null list goes back to using all attendees.
     */
    override fun setSelectedChatterIds(chatterIds: ArrayList<String?>?) { selectedIds = chatterIds?.filterNotNull() }
    override fun setCurrentIndex(index: Int) { currentIndex = index }
    /**
     * Answers at once, on the calling thread, with isAttendeeVisible.
     */
    override fun fetchViewPermission(viewCallback: IGetDataCallback<Boolean?>?) { viewCallback?.onSuccess(isAttendeeVisible) }

    /** Reloads the attendees, then tells the delegate. */
    override fun refreshData() {
        CalendarSdk.getAttendees(object : IGetDataCallback<List<CalendarSdk.Attendee>> {
            override fun onSuccess(data: List<CalendarSdk.Attendee>) {
                attendees = data
                // An empty list marks the state EMPTY. On error, the previous attendees and
                // refresh time are kept.
                arrangeState = if (data.isEmpty()) ArrangeTimeState.EMPTY else ArrangeTimeState.LOADED
                lastRefresh = CalendarSdk.now()
                delegate?.onRefresh()
            }

            override fun onError(err: ErrorResult) {
                arrangeState = ArrangeTimeState.ERROR
                delegate?.onRefresh()
            }
        })
    }

    /** Busy times of the selected day; who is busy in the range, and who would be outside work hours. */
    override fun fetchConflict(callback: ConflictCallback?) {
        // With no selected date, no query runs and the callback is never called.
        val date = selectDate ?: return
        // The busy window is the selected day's start in the view zone plus a fixed 24 hours.
        val dayStart = date.startOfDay(zone()).timeInMillis
        CalendarSdk.getBusy(chosen().map { it.id }, dayStart, dayStart + DAY, object : IGetDataCallback<Map<String, List<LongRange>>> {
            override fun onSuccess(data: Map<String, List<LongRange>>) {
                freeBusy = FreeBusyData(data)
                // The overlap test is strict: a busy 11:00-12:00 does not count against a
                // 10:00-11:00 event. It compares against the event range, so on a selected day
                // other than the event's, busy times overlap nothing.
                busyIds = ArrayList(data.filterValues { r -> r.any { it.first < endTime && it.last > startTime } }.keys)
                // Depends only on the event range and the work hours, not on the busy data just
                // fetched.
                outWorkHourCalendarIds = ArrayList(chosen().filterNot { inWorkHours(it) }.map { it.id })
                // Busy outranks out-of-work-hours: 2 busy and 3 outside gives "2 busy" in red.
                freeBusyResult = when {
                    busyIds.isNotEmpty() -> ArrangeConflictUnit("${busyIds.size} busy", ArrangeConflictUnit.ConflictColor.RED)
                    outWorkHourCalendarIds!!.isNotEmpty() -> ArrangeConflictUnit("${outWorkHourCalendarIds!!.size} outside work hours", ArrangeConflictUnit.ConflictColor.BLUE)
                    else -> ArrangeConflictUnit("Everyone is free", ArrangeConflictUnit.ConflictColor.GREY)
                }
                // Every field is updated before the callback runs, so the callback can read them.
                callback?.onConflictLoaded(AttendeeTimeData(data), busyIds)
            }

            // On error, the results of the previous fetch stay.
            override fun onError(err: ErrorResult) { callback?.onError(err) }
        })
    }

    override fun checkBusyStatus(chatterIds: List<String?>?, originCallback: IGetDataCallback<Boolean?>?) {
        val ids = chatterIds?.filterNotNull().orEmpty()
        // Queries the event range itself, not the selected day, and changes no model state. The
        // answer is true when any id has a busy range.
        CalendarSdk.getBusy(ids, startTime, endTime, object : IGetDataCallback<Map<String, List<LongRange>>> {
            override fun onSuccess(data: Map<String, List<LongRange>>) { originCallback?.onSuccess(data.values.any { it.isNotEmpty() }) }
            override fun onError(err: ErrorResult) { originCallback?.onError(err) }
        })
    }

    override fun fetchSunriseSunset(timeZone: List<String?>?, date: Long, callback: IGetDataCallback<Map<String?, SunriseAndSunsetTime?>?>?) {
        CalendarSdk.getSunriseAndSunset(timeZone?.filterNotNull().orEmpty(), date, object : IGetDataCallback<Map<String, SunriseAndSunsetTime?>> {
            override fun onSuccess(data: Map<String, SunriseAndSunsetTime?>) {
                val byZone: Map<String?, SunriseAndSunsetTime?> = data.mapKeys { it.key }
                // Cached before the callback runs, so sunriseSunsetMap already holds the new data.
                sunriseSunset = byZone
                callback?.onSuccess(byZone)
            }

            override fun onError(err: ErrorResult) { callback?.onError(err) }
        })
    }

    /** Shows the range in another time zone; changeUtcSeconds keeps its wall-clock time instead of its instant. */
    override fun updateTimeZone(timeZoneId: String?, changeUtcSeconds: Boolean) {
        val from = zone()
        viewTimeZoneId = timeZoneId
        if (changeUtcSeconds) {
            // The shift is the old zone's offset minus the new one's, both taken at startTime. For
            // example, moving from UTC+8 to UTC, a 10:00 start (02:00 UTC) moves by +8 h to 10:00
            // UTC. Both ends move by the same amount.
            val shift = from.getOffset(startTime) - zone().getOffset(startTime)
            startTime += shift
            endTime += shift
        }
        // The selected date resets to the start's day in the new zone, dropping any day picked
        // before.
        selected = dateOf(startTime)
    }

    companion object {
        /**
         * Milliseconds in 24 hours.
         */
        private const val DAY = 24 * 3600 * 1000L
        private const val ATTENDEE_LIMIT = 50
    }
}
