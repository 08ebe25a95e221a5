/*
 * Stands in for the calendar SDK's meeting-room channel: keeps each room's current booking and its
 * schedule in memory. The booked event may be preempted (seized) once its seize time has passed
 * while nobody has checked in; the spare time is how long the room stays free from now.
 */
package com.ss.android.lark.calendar.sdk

import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.calendar.impl.rustadapter.doentity.CalendarEventCreator
import preemptentity.PreemptItem
import java.util.concurrent.ConcurrentHashMap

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
    )

    val bookings: MutableMap<String, RoomBooking> = ConcurrentHashMap()
    /** Each room's later bookings, by start time. */
    val schedules: MutableMap<String, MutableList<PreemptItem>> = ConcurrentHashMap()

    @Volatile
    var now: () -> Long = System::currentTimeMillis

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

    fun seize(roomId: String, callback: IGetDataCallback<Boolean>) {
        val booking = bookings[roomId]
        if (booking == null || booking.checkedIn || booking.seized || now() < booking.seizeTime) {
            return callback.onError(ErrorResult(409, "room $roomId cannot be preempted"))
        }
        booking.seized = true
        callback.onSuccess(true)
    }

    fun reset() {
        bookings.clear()
        schedules.clear()
        now = System::currentTimeMillis
    }
}
