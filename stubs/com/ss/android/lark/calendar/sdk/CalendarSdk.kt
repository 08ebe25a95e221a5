/*
 * Stands in for the calendar SDK's meeting-room channel: keeps each room's current booking and its
 * schedule in memory. The booked event may be preempted (seized) once its seize time has passed
 * while nobody has checked in, and its organizer told of it when asked; the spare time is how long
 * the room stays free from now. It also keeps the attendees of the event being arranged, their busy
 * times, and answers sunrise and sunset per time zone (06:00 and 18:00 local time).
 */
package com.ss.android.lark.calendar.sdk

import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.calendar.impl.rustadapter.doentity.CalendarEventCreator
import preemptentity.PreemptItem
import com.bytedance.lark.pb.calendar.v1.SunriseAndSunsetTime
import com.ss.android.lark.calendar.impl.rustadapter.doentity.CalendarWorkHourSetting
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object CalendarSdk {
    class RoomBooking(
        val roomName: String,
        val eventTitle: String,
        val organizer: CalendarEventCreator,
        val startTime: Long,
        val endTime: Long,
        val seizeTime: Long,
        @Volatile var checkedIn: Boolean = false,
        @Volatile var seized: Boolean = false,
    ) {
        /** Whether the organizer was told when the room was seized. */
        @Volatile var organizerNotified: Boolean = false
    }

    val bookings: MutableMap<String, RoomBooking> = ConcurrentHashMap()
    /** Each room's later bookings, by start time. */
    val schedules: MutableMap<String, MutableList<PreemptItem>> = ConcurrentHashMap()

    class Attendee(val id: String, val name: String, val timeZoneId: String, val workHour: CalendarWorkHourSetting, val privateCalendar: Boolean = false) {
        var avatarKey: String? = null
    }

    /** The event's attendees, in the order they were added. */
    val attendees: MutableList<Attendee> = CopyOnWriteArrayList()
    /** Busy time ranges in milliseconds, by attendee id. */
    val busy: MutableMap<String, List<LongRange>> = ConcurrentHashMap()

    @Volatile
    var now: () -> Long = System::currentTimeMillis

    fun getAttendees(callback: IGetDataCallback<List<Attendee>>) = callback.onSuccess(attendees.toList())

    /** Each attendee's busy ranges that overlap [from, to). */
    fun getBusy(ids: List<String>, from: Long, to: Long, callback: IGetDataCallback<Map<String, List<LongRange>>>) =
        callback.onSuccess(ids.associateWith { id -> busy[id].orEmpty().filter { it.first < to && it.last > from } })

    /** Sunrise and sunset, in seconds, of the day holding date in each time zone. */
    fun getSunriseAndSunset(timeZones: List<String>, date: Long, callback: IGetDataCallback<Map<String, SunriseAndSunsetTime?>>) =
        callback.onSuccess(timeZones.associateWith { id ->
            val day = Calendar.getInstance(TimeZone.getTimeZone(id)).apply {
                timeInMillis = date
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }.timeInMillis / 1000
            SunriseAndSunsetTime(day + 6 * 3600, day + 18 * 3600)
        })

    fun getRoomBooking(roomId: String, callback: IGetDataCallback<RoomBooking>) {
        val booking = bookings[roomId] ?: return callback.onError(ErrorResult(404, "no booking for room $roomId"))
        callback.onSuccess(booking)
    }

    fun getSchedule(roomId: String): List<PreemptItem> = schedules[roomId].orEmpty().sortedBy { it.startTime }

    /** Milliseconds the room stays free from now until endTime, cut short by the next booking. */
    fun getSpareTime(roomId: String, endTime: Long, callback: IGetDataCallback<Long>) {
        if (!bookings.containsKey(roomId)) return callback.onError(ErrorResult(404, "no room $roomId"))
        val start = now()
        val next = getSchedule(roomId).firstOrNull { it.startTime > start }?.startTime ?: Long.MAX_VALUE
        callback.onSuccess((minOf(endTime, next) - start).coerceAtLeast(0))
    }

    fun seize(roomId: String, notifyOrganizer: Boolean, callback: IGetDataCallback<Boolean>) {
        val booking = bookings[roomId]
        if (booking == null || booking.checkedIn || booking.seized || now() < booking.seizeTime) {
            return callback.onError(ErrorResult(409, "room $roomId cannot be preempted"))
        }
        booking.seized = true
        booking.organizerNotified = notifyOrganizer
        callback.onSuccess(true)
    }

    fun reset() {
        bookings.clear()
        schedules.clear()
        attendees.clear()
        busy.clear()
        now = System::currentTimeMillis
    }
}
