/*
 * A calendar day: year, month (1-12) and day of month. of gives the day a Calendar is on, in its
 * time zone; startOfDay gives the Calendar at the start of the day in a time zone.
 */
package com.ss.android.lark.calendar.impl.features.calendarview

import java.util.Calendar
import java.util.TimeZone

data class CalendarDate(val year: Int, val month: Int, val day: Int) {
    /** A Calendar in zone set to the first millisecond of this day. */
    fun startOfDay(zone: TimeZone): Calendar {
        val calendar = Calendar.getInstance(zone)
        calendar.clear()
        calendar.set(year, month - 1, day)
        return calendar
    }

    companion object {
        /** The day the calendar's time falls on, in the calendar's time zone. */
        @JvmStatic
        fun of(calendar: Calendar) =
            CalendarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
    }
}
