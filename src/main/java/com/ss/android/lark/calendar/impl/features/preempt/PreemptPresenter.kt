/*
 * Shows a meeting room's preempt screen: loads the booking, then shows the room, the organizer
 * and the schedule, and either the preempt button or the time from which the room may be seized.
 * Preempting asks for an end time, shows the spare time and confirms before seizing.
 */
package com.ss.android.lark.calendar.impl.features.preempt

import com.larksuite.framework.mvp.BasePresenter
import preemptcallback.ConfirmPreemptCallback
import preemptcallback.RequestItemsCallback
import preemptcallback.RequestSpareTimeCallback
import java.util.concurrent.TimeUnit

/**
 * Drives the preempt screen from the model's cached state. create registers a model delegate and
 * then loads. load requests the items and either shows an error with retry or calls show, which
 * picks one status to display. Preempting runs as a chain of view callbacks: a preempt click opens
 * the time picker, a chosen end time requests the spare time, a positive spare time opens the
 * confirm dialog, and confirming seizes the room with the organizer-notify flag.
 */
class PreemptPresenter(model: PreemptModel, view: PreemptView) :
    BasePresenter<PreemptModel, PreemptView, PreemptView.PreemptViewDelegate>(model, view) {
    /**
     * Starts true and follows the checkbox; it is passed to confirmPreempt as needPopUp.
     */
    private var notifyOrganizer = true

    override fun create() {
        super.create()
        // Set before load so that a successful seize reloads the screen through the delegate.
        getModel().setDelegate(object : PreemptModel.PreemptDelegate {
            override fun onPreempted() = load()
        })
        load()
    }

    private fun load() {
        val view = getView()
        view.showLoadingView()
        getModel().requestItems(object : RequestItemsCallback {
            override fun onItemsLoaded(success: Boolean) {
                view.hideLoadingView()
                if (!success) {
                    view.hideContent()
                    view.showError()
                    view.showRetry()
                    return
                }
                show()
            }
        })
    }

    private fun show() {
        val view = getView()
        val model = getModel()
        view.showMeetingRoom(model.getMeetingRoomStr())
        view.showEventCreator(model.getEventCreator())
        if (model.getItemList().isEmpty()) view.showNoItems() else view.showItemList(model.getItemList())
        // Order matters: canPreempt implies isPreemptable, so the seize time shows only for a
        // preemptable booking whose seize time is still ahead.
        when {
            model.isSeized() -> view.showPreemptSuccess()
            model.canPreempt() -> view.showPreemptButton()
            model.isPreemptable() -> view.showSeizeTime(model.getSeizeTime(), model.getSpareTime())
            else -> view.hideTip()
        }
    }

    override fun createViewDelegate() = object : PreemptView.PreemptViewDelegate {
        override fun onCancel() = getView().dismissDialog()

        override fun onPreemptClick() = getView().showTimePicker()

        override fun onConfirmClick() {
            getView().dismissDialog()
            getModel().confirmPreempt(notifyOrganizer, object : ConfirmPreemptCallback {
                override fun onConfirmed(success: Boolean) {
                    if (!success) getView().showPreemptFailed()
                }
            })
        }

        override fun onEndTimeSelected(endTime: Long) {
            getModel().requestSpareTime(endTime, object : RequestSpareTimeCallback {
                override fun onSpareTimeLoaded(success: Boolean) {
                    // A successful request that leaves 0 spare time also counts as a failure.
                    if (!success || !getModel().isRoomAvailable()) {
                        getView().showPreemptFailed()
                        return
                    }
                    // Converts milliseconds to whole minutes, e.g. 5,400,000 becomes "90 min".
                    getView().showSpareTime(TimeUnit.MILLISECONDS.toMinutes(getModel().getSpareTime()).toString() + " min", true)
                    getView().showConfirmDialog()
                }
            })
        }

        override fun onRetryClick() = load()

        override fun onCheckChanged(isCheck: Boolean) {
            notifyOrganizer = isCheck
        }
    }
}
