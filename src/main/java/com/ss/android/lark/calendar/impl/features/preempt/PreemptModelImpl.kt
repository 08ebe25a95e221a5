/*
 * The preempt model of one meeting room over the calendar SDK: the booked event, its organizer,
 * when it may be seized, the room's schedule and how long the room would stay free.
 */
package com.ss.android.lark.calendar.impl.features.preempt

import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.calendar.impl.rustadapter.doentity.CalendarEventCreator
import com.ss.android.lark.calendar.sdk.CalendarSdk
import preemptcallback.ConfirmPreemptCallback
import preemptcallback.RequestItemsCallback
import preemptcallback.RequestSpareTimeCallback
import preemptentity.PreemptItem
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Caches one room's booking and schedule from CalendarSdk and answers the presenter's queries from
 * that cache. requestItems fills the booking and the item list, requestSpareTime fills the spare
 * time on its own, and confirmPreempt seizes the room and then calls the delegate so the presenter
 * can reload. Until requestItems first succeeds, every booking-based getter returns its fallback:
 * an empty string, false, 0 or null.
 */
class PreemptModelImpl(private val roomId: String) : PreemptModel {
    private var delegate: PreemptModel.PreemptDelegate? = null
    /**
     * Null until requestItems succeeds; after an error the booking from the last successful load
     * stays.
     */
    private var booking: CalendarSdk.RoomBooking? = null
    private val items = ArrayList<PreemptItem>()
    private var spareTime = 0L

    override fun create() {}
    override fun destroy() { delegate = null }
    override fun setDelegate(delegate: PreemptModel.PreemptDelegate) { this.delegate = delegate }

    override fun requestItems(callback: RequestItemsCallback) {
        CalendarSdk.getRoomBooking(roomId, object : IGetDataCallback<CalendarSdk.RoomBooking> {
            override fun onSuccess(data: CalendarSdk.RoomBooking) {
                booking = data
                // Clearing first makes each successful load replace the schedule instead of adding
                // to it, which matters because a seize triggers a reload.
                items.clear()
                items.addAll(CalendarSdk.getSchedule(roomId))
                callback.onItemsLoaded(true)
            }

            override fun onError(err: ErrorResult) = callback.onItemsLoaded(false)
        })
    }

    /**
     * Hands out the cached list itself, so a later successful load changes what a caller already
     * holds.
     */
    override fun getItemList(): ArrayList<PreemptItem> = items
    /**
     * Needs a loaded booking that is neither checked in nor seized; with no booking the answer is
     * false.
     */
    override fun isPreemptable(): Boolean = booking?.let { !it.checkedIn && !it.seized } ?: false
    override fun getSpareTime(): Long = spareTime

    override fun getTimeText(): String {
        val b = booking ?: return ""
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        return format.format(b.startTime) + "-" + format.format(b.endTime)
    }

    override fun requestSpareTime(endTime: Long, callback: RequestSpareTimeCallback) {
        CalendarSdk.getSpareTime(roomId, endTime, object : IGetDataCallback<Long> {
            override fun onSuccess(data: Long) {
                spareTime = data
                callback.onSpareTimeLoaded(true)
            }

            override fun onError(err: ErrorResult) = callback.onSpareTimeLoaded(false)
        })
    }

    override fun isSeized(): Boolean = booking?.seized ?: false
    /**
     * Also needs the current SDK time to have reached the seize time: a preemptable booking with
     * seizeTime 1000 gives true at now 1000 and false at 999.
     */
    override fun canPreempt(): Boolean = isPreemptable() && CalendarSdk.now() >= getSeizeTime()
    override fun getEventTitle(): String = booking?.eventTitle ?: ""
    override fun getMeetingRoomStr(): String = booking?.roomName ?: ""
    /**
     * spareTime stays 0 until requestSpareTime succeeds, so the room counts as unavailable before
     * that.
     */
    override fun isRoomAvailable(): Boolean = spareTime > 0
    override fun getOrganizerName(): String = booking?.organizer?.name ?: ""
    override fun getSeizeTime(): Long = booking?.seizeTime ?: 0L
    override fun getEventCreator(): CalendarEventCreator? = booking?.organizer

    /** Seizes the room; on success the delegate hears of it. needPopUp asks to notify the organizer. */
    override fun confirmPreempt(needPopUp: Boolean, callback: ConfirmPreemptCallback) {
        CalendarSdk.seize(roomId, needPopUp, object : IGetDataCallback<Boolean> {
            override fun onSuccess(data: Boolean) {
                callback.onConfirmed(true)
                delegate?.onPreempted()
            }

            override fun onError(err: ErrorResult) = callback.onConfirmed(false)
        })
    }
}
