/*
 * Extends CalendarViewListener with a setter and getter for whether any attendee falls outside
 * working hours.
 */
package com.ss.android.lark.calendar.impl.features.arrange.arrangelook

import com.ss.android.lark.calendar.impl.features.calendarview.CalendarViewListener

interface OutWorkHourListener : CalendarViewListener {
    // 设置是否有工作时间外的参会人
    fun setHasOutWorkHourAttendee(hasOutWorkHourAttendee: Boolean)

    fun hasOutWorkHourAttendee(): Boolean
}
