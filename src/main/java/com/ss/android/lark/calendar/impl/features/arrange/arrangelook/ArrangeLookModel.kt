/*
 * Declares the data side of an arrangement screen built on the MVP framework's IModel. The caller
 * sets a time range, a view time zone, a page index and out-of-work-hour visibility, then loads a
 * date's data through a ConflictCallback. Afterwards it reads string-keyed maps of work hours,
 * time zone IDs, sunrise and sunset times and private calendar flags. Attendee list changes are
 * pushed back through the delegate registered with setModelDelegate.
 */
package com.ss.android.lark.calendar.impl.features.arrange.arrangelook

import attendee.AttendeeInfo
import attendee.ConflictCallback
import com.bytedance.lark.pb.calendar.v1.SunriseAndSunsetTime
import com.larksuite.framework.callback.IGetDataCallback
import com.larksuite.framework.mvp.IModel
import com.ss.android.lark.calendar.impl.features.calendarview.CalendarDate
import com.ss.android.lark.calendar.impl.rustadapter.doentity.CalendarWorkHourSetting
import java.util.TimeZone

interface ArrangeLookModel: IModel {

    /**
     * 设置开始时间与结束时间的毫秒数
     */
    fun setStartTimeMillis(startTimeMillis: Long)
    /**
     * Shares the doc comment above with setStartTimeMillis; both take raw milliseconds as Long,
     * and the start and end are set through separate calls.
     */
    fun setEndTimeMillis(endTimeMillis: Long)

    /**
     * 加载指定日期的数据
     */
    fun loadCalendarDate(loadDate: CalendarDate, callback: ConflictCallback)

    /**
     * 获取view time
     */
    fun getViewTimeMillis(): Long

    /**
     * 获取view time zone
     */
    fun getViewTimeZone(): TimeZone

    /**
     * 设置view time zone Id
     */
    fun setViewTimeZoneId(timeZoneId: String)

    /**
     * 设置本域外可见
     */
    fun setOutWorkHourVisible(visible: Boolean)

    /**
     * 获取各个参会人的工作时间
     */
    fun getWorkHourSettingMap(): Map<String, CalendarWorkHourSetting>

    /**
     * 获取各个参会人的时区ID
     */
    fun getTimeZoneMap(): Map<String, String>

    /**
     * 获取各个参会人的日升日落时间
     */
    fun getSunriseAndSunsetMap(): Map<String, SunriseAndSunsetTime?>

    /**
     * 获取参会人信息
     *
     * @return 参会人列表
     */
    fun getAttendeeList(): ArrayList<AttendeeInfo>

    /**
     * 设置页面索引
     */
    fun setPageIndex(index: Int)

    /**
     * 注册参会人列表改变时的监听器
     */
    fun setModelDelegate(modelDelegate: AttendeeListDelegate)

    /**
     * 参会人是否加载成功
     */
    fun isAttendeeLoaded(): Boolean

    /**
     * 按时区加载指定日期的日升日落时间
     */
    fun loadSunriseAndSunsetTimes(timeZone: List<String>, date: Long, callback: IGetDataCallback<Map<String, SunriseAndSunsetTime?>>?)

    /**
     * 获取各个参会人的隐私日历信息
     */
    fun getAttendeePrivateCalendarMap(): Map<String, Boolean>

    /**
     * 刷新参会人数据
     */
    fun refreshAttendees()

    /**
     * Listener that receives the whole attendee list as an ArrayList on each change, not a diff.
     * It is registered through setModelDelegate.
     */
    interface AttendeeListDelegate {
        fun onAttendeeListChanged(attendeList: ArrayList<AttendeeInfo>)
    }

}
