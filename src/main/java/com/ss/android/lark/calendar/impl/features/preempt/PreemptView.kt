/*
 * Declares the screen contract for preemption as an MVP view. The caller moves the view between
 * loading, error, retry, empty, item-list and confirmation states through the show, hide and
 * update methods. User actions travel back through PreemptViewDelegate, the delegate type bound in
 * IView. The view itself exposes no state to read.
 */
package com.ss.android.lark.calendar.impl.features.preempt

import com.larksuite.framework.mvp.IView
import com.ss.android.lark.calendar.impl.rustadapter.doentity.CalendarEventCreator
import preemptentity.PreemptItem

import java.util.ArrayList

interface PreemptView : IView<PreemptView.PreemptViewDelegate> {

    fun showLoadingView()

    fun hideLoadingView()

    fun showDialog()

    fun showError()

    fun showPreemptSuccess()

    fun showPreemptFailed()

    fun showEmptyView()

    fun dismissDialog()

    fun showPreemptButton()

    fun showSpareTime(spareTime: String?, isShowTimeIcon: Boolean)

    fun showProgress()

    fun updateProgress(progressSpareTime: Long, isProgressStatusChanged: Boolean)

    fun showRetry()

    fun hideContent()

    fun hideTip()

    fun showMeetingRoom(meetingRoomStr: String?)

    fun showEventCreator(eventCreator: CalendarEventCreator?)

    fun showItemList(itemList: ArrayList<PreemptItem>)

    /**
     * Takes the same list type as showItemList.
     */
    fun refreshItemList(itemList: ArrayList<PreemptItem>)

    fun showNoItems()

    fun hideItemList()

    /**
     * Takes both values at once; PreemptModel exposes them separately through getSeizeTime and
     * getSpareTime.
     */
    fun showSeizeTime(seizeTime: Long, spareTime: Long)

    fun showTimePicker()

    fun showConfirmDialog()

    /**
     * onEndTimeSelected passes a Long end time, the same type that PreemptModel.requestSpareTime
     * accepts.
     */
    interface PreemptViewDelegate : IView.IViewDelegate {

        fun onCancel()

        fun onPreemptClick()

        fun onConfirmClick()

        fun onEndTimeSelected(endTime: Long)

        fun onRetryClick()

        fun onCheckChanged(isCheck: Boolean)

    }

}
