/*
 * Routes grid-content requests to the meeting's feature controllers, which it reaches through the
 * root control, and keeps no state of its own. Each method looks up a controller on every call,
 * such as custom order, share, whiteboard, record, grid state, full-screen video or connect state.
 * It then forwards the call or reads one value, so results always reflect that controller's
 * current state. Calls written with a safe-call operator return null or do nothing when the
 * controller is absent. The one view lookup, the bottom bar, goes through the root view control
 * instead.
 */
package com.ss.android.vc.meeting.module.gridcontent

import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VcRootViewControl
import com.ss.android.vc.meeting.module.bottombar.BottomBar
import com.ss.android.vc.meeting.module.bottombar.BottomBarView2
import com.ss.android.vc.meeting.module.connection.connectstate.ConnectStateListener
import com.ss.android.vc.meeting.module.mvp.BaseMvpRouter
import app.participant.ParticipantStateListener

/**
 * Extends the MVP router, so rootControl and rootViewControl come from the base class, and every
 * member below is a one-line delegation to them.
 */
class GridContentPresenter2(rootControl: MeetingRootControl, rootViewControl: VcRootViewControl) : BaseMvpRouter(rootControl, rootViewControl) {
    fun isCustomOrderEnabled() = rootControl.getCustomOrderControl().isCustomOrderEnabled()

    fun updateParticipants(participantList: List<Participant>?) {
        rootControl.getCustomOrderControl().updateParticipants(participantList)
    }

    fun getMeetingState() = rootControl.getShareViewModel()

    fun onEnterGridView() = rootControl.getFullScreenVideoPresenter().onRequestFullScreen()

    /**
     * Yields null both when there is no whiteboard control and when that control has no whiteboard
     * info, so callers cannot tell the two cases apart.
     */
    fun getWhiteboardInfo() = rootControl.getWhiteboardControl()?.whiteboardInfo

    fun isShareEnabled() = rootControl.getShareControl().isShareEnabled()

    fun isHostIgnored(ignoreHost: Boolean) = rootControl.getCustomOrderControl().isHostIgnored(ignoreHost)

    fun hideTopBar() {
        rootControl.getTopBarControl()?.refreshLayout()
    }

    fun isTopBarVisible() = rootControl.getRecordControl().isTopBarVisible()

    fun getCustomOrderEnabled() = rootControl.getCustomOrderControl()?.getCustomOrderEnabled()

    fun addConnectStateListener(listener: ConnectStateListener) = rootControl.getConnectStateControl().addConnectStateListener(listener)

    fun refreshGridOrder() = rootControl.getCustomOrderControl().refreshGridOrder()

    /**
     * Compares with true, so an absent grid state control counts as not loading and the result is
     * a plain Boolean rather than a nullable one.
     */
    fun isPageLoading() = rootControl.getGridStateControl()?.isPageLoading() == true

    fun isFullScreenVideoEnabled() = rootControl.getGridStateControl().isFullScreenVideoEnabled()

    fun isWhiteboardSharing() = rootControl.getWhiteboardControl()?.isWhiteboardSharing()

    fun isAudioEnabled() = rootControl.getAudioControl().isAudioEnabled()

    /**
     * Null here means there is no host share-screen control, not that sharing is off.
     */
    fun isSharing() = rootControl.getHostShareScreenControl()?.isSharing()

    fun onParticipantClick(participant: Participant?, listener: ParticipantStateListener?) {
        rootControl.getFullScreenVideoPresenter()?.showParticipantDetail(participant, listener)
    }

    fun updateParticipantOrder(participants: List<Participant>) {
        rootControl.getCustomOrderControl()?.updateParticipantOrder(participants)
    }

    /**
     * Reports whether the full-screen video presenter's view is currently visible, which is
     * separate from the grid state flag read by isFullScreenVideoEnabled.
     */
    fun isFullScreenVideoEnabledState() = rootControl.getFullScreenVideoPresenter().isViewVisible

    /**
     * Hands the checkbox state and callback to the host share-screen control's setShareAudio; if
     * that control is absent, onPermission is never called, so callers must not wait on it.
     */
    fun requestPermission(isChecked: Boolean, onPermission: (Boolean) -> Unit) {
        rootControl.getHostShareScreenControl()?.setShareAudio(isChecked, onPermission)
    }

    fun getPageCountValue() = rootControl.getGridPageControl().getPageCountValue()

    fun setCustomOrderOpen(open: Boolean) {
        rootControl.getCustomOrderControl()?.setCustomOrderOpen(open)
    }

    fun isReceivingScreen() = rootControl.getReceiveScreenControl()?.isSharing

    /**
     * Reads the receive-screen control's whiteboard-mode flag and compares it with true, so an
     * absent control gives false instead of null.
     */
    fun isReceiveScreenSharing() = rootControl.getReceiveScreenControl()?.isWhiteboardMode == true

    /**
     * Looks the view up by the BottomBarView2 class and casts it to the nullable BottomBar type: a
     * missing view gives null, but a registered view that is not a BottomBar throws
     * ClassCastException.
     */
    fun getBottomBarView(): BottomBar? = rootViewControl.getViewControl(BottomBarView2::class.java) as BottomBar?

    fun onPageChangedCallback() {
        // Re-evaluates the view mode after a page change; does nothing when no view mode control
        // exists.
        rootControl.getViewModeControl()?.updateViewMode()
    }

    fun isOrderValid(order: Int) = rootControl.getCustomOrderControl()?.isOrderValid(order)

    fun isCustomOrderReady() = rootControl.getCustomOrderControl()?.isCustomOrderReady()

    fun onPageRefresh() {
        rootControl.getHostShareScreenControl()?.onPageRefresh()
    }

    /**
     * Takes the same listener instance that was passed to addConnectStateListener.
     */
    fun removeConnectStateListener(listener: ConnectStateListener) = rootControl.getConnectStateControl().removeConnectStateListener(listener)

    fun isRecording() = rootControl.getRecordControl()?.isRecording()

    fun isShowing() = rootControl.getOverlayControl()?.isShow

    fun getUpdatedPageCount() = rootControl.getGridPageControl()?.getPageCountValue()

    fun isSharingValid() = rootControl.getCustomOrderControl()?.isSharing()

    fun notifyGridUpdated() = rootControl.getViewModeControl()?.updateViewMode()

    fun isInGridMode() = rootControl.getViewModeControl()?.viewMode == com.ss.android.vc.meeting.module.viewmode.ViewModeControl.ViewMode.GRID
}
