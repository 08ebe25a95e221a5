/*
 * Declares the model behind the arrange-time screen. Properties and getters expose attendees, time
 * range, time zones, work hours and free/busy data. Setters change the selection, and the fetch
 * and check methods deliver results through IGetDataCallback or ConflictCallback instead of return
 * values. ModelDelegate gives the delegate set by setDelegate a single onRefresh callback.
 */
package com.ss.android.lark.calendar.impl.features.arrange.arrangetime

import com.bytedance.lark.pb.calendar.v1.SunriseAndSunsetTime
import com.larksuite.framework.callback.IGetDataCallback
import com.larksuite.framework.mvp.IModel
import com.ss.android.lark.calendar.impl.features.arrange.arrangetime.model.ArrangeConflictUnit
import com.ss.android.lark.calendar.impl.features.calendarview.CalendarDate
import com.ss.android.lark.calendar.impl.rustadapter.doentity.CalendarWorkHourSetting

import arrangestate.ArrangeTimeState
import freebusy.FreeBusyData
import attendee.AttendeeInfo
import attendee.ConflictCallback

import java.util.TimeZone

interface ArrangeTimeModel : IModel {
    /**
     * The answer arrives in originCallback as a nullable Boolean, so callers must handle null as
     * well as true and false.
     */
    fun checkBusyStatus(chatterIds: List<String?>?, originCallback: IGetDataCallback<Boolean?>?)

    /**
     * Every list and map getter here is declared nullable, so callers need a null branch as well
     * as an empty one.
     */
    val attendeeList: ArrayList<AttendeeInfo>?

    val attendeeTimeZones: Map<String?, String?>?

    fun getBusyCalendarIds(): ArrayList<String>?

    fun getBusyChatterIds(): ArrayList<String>?

    val chatId: String?

    val conflictChatterIds: ArrayList<String>?

    val endTime: Long

    fun getFreeBusyData(): FreeBusyData?

    val freeBusyResult: ArrangeConflictUnit?

    fun getLastRefreshTime(): Long

    val outWorkHourCalendarIds: ArrayList<String>?

    fun getPrivateCalendarMap(): Map<String?, Boolean>?

    val selectDate: CalendarDate?

    val source: Int

    val startDate: CalendarDate?

    val startTime: Long

    val sunriseSunsetMap: Map<String?, SunriseAndSunsetTime?>?

    fun getUserTimeZoneId(): String?

    fun getViewTimeZone(): TimeZone?

    val viewTimeZoneId: String?

    fun getWorkHourSettings(): Map<String?, CalendarWorkHourSetting?>?

    val arrangeState: ArrangeTimeState?

    fun fetchConflict(callback: ConflictCallback?)

    fun refreshData()

    val isAllDay: Boolean

    fun isEditable(): Boolean

    val isFreeBusyLoaded: Boolean

    val isWorkHourEnabled: Boolean

    /**
     * Takes a list of time-zone ids and one date value; the sunrise and sunset times come back in
     * the callback as a map keyed by String.
     */
    fun fetchSunriseSunset(timeZone: List<String?>?, date: Long, callback: IGetDataCallback<Map<String?, SunriseAndSunsetTime?>?>?)

    fun setSelectedChatterIds(chatterIds: ArrayList<String?>?)

    /**
     * The delegate parameter is nullable, so an implementation has to allow for having no
     * delegate.
     */
    fun setDelegate(delegate: ModelDelegate?)

    fun setSelectDate(selectDate: CalendarDate?)

    fun setShowFreeBusy(showFreeBusy: Boolean)

    fun setWorkHours(startDayMinutes: Int, endDayMinutes: Int)

    val isAttendeeLimited: Boolean

    val isAttendeeVisible: Boolean

    fun fetchViewPermission(viewCallback: IGetDataCallback<Boolean?>?)

    fun setCurrentIndex(index: Int)

    fun updateTimeZone(timeZoneId: String?, changeUtcSeconds: Boolean)

    interface ModelDelegate {
        fun onRefresh()
    }
}
