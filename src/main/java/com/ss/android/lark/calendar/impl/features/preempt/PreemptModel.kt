/*
 * Declares the data side of the preempt feature as an MVP model. Loading is asynchronous:
 * requestItems, requestSpareTime and confirmPreempt return nothing and report back through their
 * callbacks. The many getters expose the state the model holds, and setDelegate registers the
 * single PreemptDelegate hook.
 */
package com.ss.android.lark.calendar.impl.features.preempt

import com.larksuite.framework.mvp.IModel
import com.ss.android.lark.calendar.impl.rustadapter.doentity.CalendarEventCreator
import preemptcallback.ConfirmPreemptCallback
import preemptcallback.RequestItemsCallback
import preemptcallback.RequestSpareTimeCallback
import preemptentity.PreemptItem

import java.util.ArrayList

interface PreemptModel : IModel {

    fun setDelegate(delegate: PreemptDelegate)

    fun requestItems(callback: RequestItemsCallback)

    fun getItemList(): ArrayList<PreemptItem>

    fun isPreemptable(): Boolean

    fun getSpareTime(): Long

    fun getTimeText(): String

    /**
     * The chosen end time goes in as a Long, and the result arrives only through the callback.
     */
    fun requestSpareTime(endTime: Long, callback: RequestSpareTimeCallback)

    fun isSeized(): Boolean

    fun canPreempt(): Boolean

    fun getEventTitle(): String

    fun getMeetingRoomStr(): String

    fun isRoomAvailable(): Boolean

    fun getOrganizerName(): String

    fun getSeizeTime(): Long

    fun getEventCreator(): CalendarEventCreator?

    fun confirmPreempt(needPopUp: Boolean, callback: ConfirmPreemptCallback)

    /**
     * Registered through setDelegate; its one method, onPreempted, takes no arguments.
     */
    interface PreemptDelegate {
        fun onPreempted()
    }

}
