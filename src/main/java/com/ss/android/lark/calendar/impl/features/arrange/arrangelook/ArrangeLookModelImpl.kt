/*
 * The arrange-look model over the calendar SDK: the event's attendees with their time zones, work
 * hours and private calendars, the chosen time range, the view's time zone and the busy times of
 * the day being looked at.
 */
package com.ss.android.lark.calendar.impl.features.arrange.arrangelook

import attendee.AttendeeInfo
import attendee.ConflictCallback
import attendeetime.AttendeeTimeData
import com.bytedance.lark.pb.calendar.v1.SunriseAndSunsetTime
import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.calendar.impl.features.calendarview.CalendarDate
import com.ss.android.lark.calendar.impl.rustadapter.doentity.CalendarWorkHourSetting
import com.ss.android.lark.calendar.sdk.CalendarSdk
import java.util.TimeZone

/**
 * Start and end of the range may change through the setters after creation; the busy check in
 * loadCalendarDate reads them when the SDK answers.
 */
class ArrangeLookModelImpl(private var startTimeMillis: Long, private var endTimeMillis: Long) : ArrangeLookModel {
    private var attendees: List<CalendarSdk.Attendee> = emptyList()
    /**
     * Set once by the first successful attendee load and never reset.
     */
    private var attendeeLoaded = false
    private var viewTimeZone: TimeZone = TimeZone.getDefault()
    private var outWorkHourVisible = true
    private var pageIndex = 0
    private var sunriseAndSunset: Map<String, SunriseAndSunsetTime?> = emptyMap()
    /**
     * Cleared in destroy, so attendee loads that finish later reach no one.
     */
    private var delegate: ArrangeLookModel.AttendeeListDelegate? = null

    override fun create() {}
    override fun destroy() { delegate = null }
    override fun setStartTimeMillis(startTimeMillis: Long) { this.startTimeMillis = startTimeMillis }
    override fun setEndTimeMillis(endTimeMillis: Long) { this.endTimeMillis = endTimeMillis }
    /**
     * The view time is the range start.
     */
    override fun getViewTimeMillis(): Long = startTimeMillis
    override fun getViewTimeZone(): TimeZone = viewTimeZone
    override fun setViewTimeZoneId(timeZoneId: String) { viewTimeZone = TimeZone.getTimeZone(timeZoneId) }
    override fun setOutWorkHourVisible(visible: Boolean) { outWorkHourVisible = visible }
    /**
     * Keyed by attendee id; if an id repeats, the last attendee's value wins.
     */
    override fun getWorkHourSettingMap(): Map<String, CalendarWorkHourSetting> = attendees.associate { it.id to it.workHour }
    override fun getTimeZoneMap(): Map<String, String> = attendees.associate { it.id to it.timeZoneId }
    override fun getSunriseAndSunsetMap(): Map<String, SunriseAndSunsetTime?> = sunriseAndSunset
    /**
     * A new list on each call, so callers may change it freely.
     */
    override fun getAttendeeList(): ArrayList<AttendeeInfo> = ArrayList(attendees.map { AttendeeInfo(it.id, it.name, it.timeZoneId, it.avatarKey) })
    override fun setPageIndex(index: Int) { pageIndex = index }
    override fun setModelDelegate(modelDelegate: ArrangeLookModel.AttendeeListDelegate) { delegate = modelDelegate }
    override fun isAttendeeLoaded(): Boolean = attendeeLoaded
    override fun getAttendeePrivateCalendarMap(): Map<String, Boolean> = attendees.associate { it.id to it.privateCalendar }

    override fun refreshAttendees() {
        CalendarSdk.getAttendees(object : IGetDataCallback<List<CalendarSdk.Attendee>> {
            override fun onSuccess(data: List<CalendarSdk.Attendee>) {
                attendees = data
                attendeeLoaded = true
                delegate?.onAttendeeListChanged(getAttendeeList())
            }

            // On error nothing changes: attendeeLoaded stays false, so the next loadCalendarDate
            // asks again.
            override fun onError(err: ErrorResult) {}
        })
    }

    /** Loads the busy times of loadDate (a day in the view's time zone) and who is busy in the chosen range. */
    override fun loadCalendarDate(loadDate: CalendarDate, callback: ConflictCallback) {
        if (!attendeeLoaded) {
            // If the attendees are still not loaded once this returns, the callback gets error -1
            // and no busy times are asked for.
            refreshAttendees()
            if (!attendeeLoaded) return callback.onError(ErrorResult(-1, "attendees not loaded"))
        }
        // Busy times are asked for the 86,400,000 ms that follow the start of loadDate in the
        // view's time zone.
        val dayStart = loadDate.startOfDay(viewTimeZone).timeInMillis
        CalendarSdk.getBusy(attendees.map { it.id }, dayStart, dayStart + DAY, object : IGetDataCallback<Map<String, List<LongRange>>> {
            override fun onSuccess(data: Map<String, List<LongRange>>) {
                // Busy ids are attendees with any range overlapping the chosen one, starting
                // before its end and ending after its start; an attendee with no ranges is never
                // busy.
                val busyIds = data.filterValues { ranges -> ranges.any { it.first < endTimeMillis && it.last > startTimeMillis } }.keys.toList()
                callback.onConflictLoaded(AttendeeTimeData(data), busyIds)
            }

            // SDK errors pass straight to the caller.
            override fun onError(err: ErrorResult) = callback.onError(err)
        })
    }

    override fun loadSunriseAndSunsetTimes(timeZone: List<String>, date: Long, callback: IGetDataCallback<Map<String, SunriseAndSunsetTime?>>?) {
        CalendarSdk.getSunriseAndSunset(timeZone, date, object : IGetDataCallback<Map<String, SunriseAndSunsetTime?>> {
            override fun onSuccess(data: Map<String, SunriseAndSunsetTime?>) {
                // Cached before the caller hears, so getSunriseAndSunsetMap already returns the
                // new times inside the callback.
                sunriseAndSunset = data
                callback?.onSuccess(data)
            }

            override fun onError(err: ErrorResult) { callback?.onError(err) }
        })
    }

    companion object {
        /**
         * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
         */
        private const val DAY = 24 * 3600 * 1000L
    }
}
