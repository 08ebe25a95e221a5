/*
 * Date helpers built on java.util.Calendar in the default time zone, using raw field numbers 1
 * (YEAR), 2 (MONTH, zero-based) and 5 (DAY_OF_MONTH). Null inputs and thrown exceptions fall back
 * to the current time, an empty string or false instead of propagating. The time picker uses
 * toCalendar to seed its selection and isMoreThanOneDay to accept only future dates.
 */
package timepicker

import logging.AppLog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateTimeUtils {

    /**
     * Shifts by whole calendar days, so a negative day moves backwards and month ends roll over.
     * For example, day 31 plus 1 gives day 1 of the next month.
     */
    fun addDays(date: Date?, day: Int?): Date {
        if (date == null || day == null) {
            return Date()
        }
        try {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(5, day.toInt())
            return calendar.time
        } catch (e: Exception) {
            return Date()
        }

    }

    /**
     * A malformed pattern makes SimpleDateFormat throw. The error is logged and an empty string is
     * returned, as for null input.
     */
    fun dateToString(date: Date?, format: String?): String {
        if (date == null || format == null) {
            return ""
        }
        try {
            return SimpleDateFormat(format, Locale.getDefault()).format(date)
        } catch (e: Exception) {
            AppLog.log("DateTimeUtils", "dateToString error")
            return ""
        }
    }

    /**
     * Same shift as addDays, returned as epoch milliseconds.
     */
    fun addDaysInMillis(date: Date?, day: Int?): Long {
        if (date == null || day == null) {
            return Date().time
        }
        try {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(5, day.toInt())
            return calendar.time.time
        } catch (e: Exception) {
            return Date().time
        }

    }

    /**
     * Compares only the local year, month and day, so two instants one minute apart on either side
     * of midnight give false.
     */
    fun isSameDay(time: Long,endTime: Long): Boolean {
        val calendar = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar2.timeInMillis = endTime
        val day = calendar[5]
        val month = calendar[2]
        val year = calendar[1]
        val endDay = calendar2[5]
        val endMonth = calendar2[2]
        val endYear = calendar2[1]
        return day == endDay && year == endYear && month == endMonth
    }

    // Returns true when the given date lies after today.
    fun isMoreThanOneDay(endYear: Int, monthOfYear: Int, dayOfMonth: Int): Boolean {
        var result = false
        try {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            calendar.time = Date(System.currentTimeMillis())
            // Only the date fields of now are compared, so the time of day never matters.
            val currentYear = calendar[1]
            val currentMonth = calendar[2]
            val currentDay = calendar[5]
            // Checks year, then month, then day. With today at month 2, day 10: same year, month
            // 2, day 11 is true, day 10 is false, and next year, month 0, day 1 is true.
            if (endYear > currentYear) {
                result = true
            } else if (endYear == currentYear && monthOfYear > currentMonth) {
                result = true
            } else if (endYear == currentYear && monthOfYear == currentMonth && dayOfMonth > currentDay) {
                result = true
            }
            return result
        } catch (e: Exception) {
            AppLog.log("DateTimeUtils", "isMoreThanOneDay error")
            return false
        }

    }

    /**
     * The calendar uses the default zone and locale and holds the instant time, in epoch
     * milliseconds.
     */
    fun toCalendar(time: Long): Calendar {
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(time)
        calendar.time = Date(time)
        return calendar
    }
}
