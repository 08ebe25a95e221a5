/*
 * Declares the screen side of arrange-time as an IView whose delegate is its own nested
 * ViewDelegate. The outer methods are display commands: show and hide pairs for loading,
 * conflicts, tips and hints, and renderers for attendees, chips, work hours and ranges.
 * ViewDelegate runs the other way. It supplies data through getters and receives user events
 * through its on-methods.
 */
package com.ss.android.lark.calendar.impl.features.arrange.arrangetime

import com.larksuite.framework.mvp.IView
import com.ss.android.lark.calendar.impl.features.arrange.arrangetime.model.ArrangeConflictUnit
import com.ss.android.lark.calendar.impl.features.calendarview.CalendarDate
import com.ss.android.lark.calendar.impl.rustadapter.doentity.CalendarWorkHourSetting

import chipview.ChipViewData
import attendee.AttendeeInfo
import attendeetime.AttendeeTimeData

import java.util.HashMap
import java.util.TimeZone

interface ArrangeTimeView : IView<ArrangeTimeView.ViewDelegate> {
    fun hideConflictView()

    fun hideLoading()

    fun hideNoData()

    fun hideTimeZoneHint()

    fun refreshTimeLine()

    fun scrollToSelected()

    fun setAlwaysShowFooter(alwaysShow: Boolean)

    fun setShowAnimation(isAnim: Boolean)

    fun showAttendees(attendeeList: ArrayList<AttendeeInfo?>?)

    fun showChipViews(chipViewData: HashMap<String?, List<ChipViewData?>?>?)

    /**
     * Busy, outside-work-hour and both-conflict calendar ids arrive as three separate nullable
     * lists.
     */
    fun showConflictCalendars(
        busyCalendarIds: ArrayList<String?>?,
        outWorkHourCalendarIds: ArrayList<String?>?,
        bothConflictCalendarIds: ArrayList<String?>?
    )

    fun showConflictTip()

    fun showDateRange(startTime: Long, endTime: Long, viewTimeZone: TimeZone?)

    fun showEmpty()

    fun showFreeBusyResult(freeBusyResult: ArrangeConflictUnit?)

    fun showLoading()

    fun showPrivateCalendars(modelAttendeePrivateCalendar: Map<String?, Boolean?>?)

    fun showSelectTimeZone()

    fun showTimeRange(startTime: Long, viewTimeZoneId: String?)

    fun showTimeZone(timeZoneId: String?)

    fun showTip()

    /**
     * Work-hour settings come with a map of String keys to time-zone ids and the view's TimeZone,
     * so each setting and the displayed zone are passed together.
     */
    fun showWorkHours(
        workHourMap: Map<String?, CalendarWorkHourSetting?>?,
        attendeeTimeZoneMap: Map<String?, String?>?,
        viewTimeZone: TimeZone?
    )

    fun showAttendeeTimeData(attendeeTimeData: AttendeeTimeData?)

    interface ViewDelegate : IView.IViewDelegate {
        fun getAttendeeTimeData(): AttendeeTimeData?

        val displayMode: Int

        fun getSelectDate(): CalendarDate?

        val startDate: CalendarDate?

        val timeZoneName: String?

        val viewTimeZone: TimeZone?

        val isAttendeeVisible: Boolean

        val isFreeBusyEnabled: Boolean

        fun onCloseClick()

        fun onDataReady()

        fun onDateSelected(selectDate: CalendarDate?)

        fun onFooterClick()

        fun onRefreshRequested()

        fun onRetry()

        fun onShowFreeBusy(shouldFetchFreeBusy: Boolean)

        fun onTabSelected(index: Int)

        // Takes the same timeZoneId and changeUtcSeconds pair as ArrangeTimeModel.updateTimeZone.
        fun onTimeZoneChanged(timeZoneId: String?, changeUtcSeconds: Boolean)

        // Work hours are minutes into the day, the same form that ArrangeTimeModel.setWorkHours
        // takes; 9:00 to 18:00 would be 540 and 1080.
        fun onWorkHourChanged(startDayMinutes: Int, endDayMinutes: Int)
    }
}
