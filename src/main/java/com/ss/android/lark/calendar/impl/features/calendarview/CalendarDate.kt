/*
 * A calendar day: year, month (1-12) and day of month.
 */
package com.ss.android.lark.calendar.impl.features.calendarview

data class CalendarDate(val year: Int, val month: Int, val day: Int)
