/*
 * One attendee's working hours: whether they are on, and the start and end minute of the day.
 */
package com.ss.android.lark.calendar.impl.rustadapter.doentity

data class CalendarWorkHourSetting(val enableWorkHour: Boolean = false, val startMinute: Int = 9 * 60, val endMinute: Int = 18 * 60)
