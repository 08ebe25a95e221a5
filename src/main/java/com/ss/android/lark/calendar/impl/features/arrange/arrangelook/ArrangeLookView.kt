/*
 * Declares the display side paired with ArrangeLookModel through the MVP framework's IView. It
 * exposes the selected, current and next ArrangePage and renders attendees, time data, work hours,
 * private calendar icons and chips. User actions and lifecycle events flow back through
 * ArrangeLookViewDelegate.
 */
package com.ss.android.lark.calendar.impl.features.arrange.arrangelook

import arrangepage.ArrangePage
import attendee.AttendeeInfo
import attendeetime.AttendeeTimeData
import chipview.ChipViewData
import com.larksuite.framework.mvp.IView
import com.ss.android.lark.calendar.impl.features.calendarview.CalendarDate
import com.ss.android.lark.calendar.impl.rustadapter.doentity.CalendarWorkHourSetting
import java.util.TimeZone

interface ArrangeLookView : IView<ArrangeLookView.ArrangeLookViewDelegate> {

    /**
     * The date and page getters let the caller decide which ArrangePage to fill before a render
     * call. Only the current page can be replaced, through setCurrentPage.
     */
    fun getCurrentDate(): CalendarDate
    fun getSelectedPage(): ArrangePage
    fun getCurrentPage(): ArrangePage
    fun getNextPage(): ArrangePage
    fun setCurrentPage(page: ArrangePage)

    /**
     *  展示参会人列表
     */
    fun showAttendeeList(attendeeList: ArrayList<AttendeeInfo>)

    /**
     * 展示参会人的时间数据
     */
    fun showAttendeeTimeData(attendeeTimeData: AttendeeTimeData)

    /**
     * 关闭加载动画
     */
    fun hideLoading()

    /**
     * 展示加载错误界面
     */
    fun showLoadError()

    /**
     * 隐藏空界面
     */
    fun hideEmptyView()

    /**
     * 绑定工作时间配置数据、时区数据
     */
    fun bindWorkHourData(workHourMap: Map<String, CalendarWorkHourSetting?>,
                         timeZoneMap: Map<String, String?>,
                         viewTimeZone: TimeZone)

    /**
     * 显示参会人隐藏日历的图标
     */
    fun showPrivateCalendars(attendeePrivateCalendarMap: Map<String, Boolean>)

    /**
     * Chip data is grouped under string keys, each with a mutable list, and is drawn on the page
     * passed in, not necessarily the current one.
     */
    fun showChipViews(page: ArrangePage, chipViewData: HashMap<String, MutableList<ChipViewData>>)

    /**
     * 刷新日视图
     */
    fun refreshView()

    /**
     * Almost every member is a notification from the view. isViewReady is the one query, letting
     * the view ask its delegate before acting.
     */
    interface ArrangeLookViewDelegate : IView.IViewDelegate {
        fun onAttendeeClicked()
        fun onTimeRangeChanged(startTime: Long, endTime: Long)
        fun onPageShown()
        fun onViewTimeZoneChanged(timeZoneId: String)
        fun onSettingsClicked()
        fun onDataRequested()
        fun onRetryClicked()
        fun isViewReady(): Boolean

        fun onViewCreated()
    }
}
