/*
 * Adapts the shared bottom bar view control for webinar live meetings. On mobile it creates a
 * MobileWebinarLiveBarView; on a pad a PadWebinarLiveBarView. Most lifecycle overrides log and
 * then call the base class. The public helpers used by the presenter each read the current bar
 * view and act only when it is non-null. Tab changes open a WebinarLiveTabDialog, which is shown
 * only on phones.
 */
package com.ss.android.vc.meeting.module.bottombar.webinarlive

import android.view.View
import android.view.ViewGroup
import com.ss.android.vc.common.log.VcLogger
import com.ss.android.vc.common.utils.DeviceUtils
import com.ss.android.vc.framework.window.VCWindowMode
import com.ss.android.vc.meeting.module.bottombar.BaseBottomBarViewControl
import com.ss.android.vc.meeting.module.bottombar.BottomBarViewControl
import com.ss.android.vc.meeting.module.bottombar.BottomBarContract
import com.ss.android.vc.meeting.module.bottombar.base.MeetingBottomBar
import com.ss.android.vc.meeting.module.bottombar.function.FunctionItem
import com.ss.android.vc.ui.inmeeting.immersed.ImmersedController
import meetinghost.MeetingViewHost

/**
 * The container and meeting view host are passed directly to the base view control.
 */
class WebinarLiveBottomBarViewControl(container: ViewGroup, meetingViewHost: MeetingViewHost) :
    BottomBarViewControl(container, meetingViewHost) {
    companion object {
        private const val TAG: String = "WebinarLiveBottomBarViewControl"
    }

    override fun init() {
        VcLogger.w(TAG, "[init]", "")
        super.init()
    }

    /**
     * Passes this view control, the audio route control and the view dependency, cast to
     * BottomBarContract.ViewDependency, to the mobile bar view.
     */
    override fun inflateMobileView(): MeetingBottomBar? {
        VcLogger.w(TAG, "[inflateMobileView]", "")
        return MobileWebinarLiveBarView(
            container,
            activity,
            this,
            getAudioRouteViewControl(),
            viewDependency as BottomBarContract.ViewDependency?
        )
    }

    /**
     * The pad bar: the same buttons and the audio-route popup button.
     */
    override fun inflatePadView(): MeetingBottomBar? {
        VcLogger.w(TAG, "[inflatePadView]", "")
        return PadWebinarLiveBarView(
            container,
            activity,
            this,
            getAudioRouteViewControl(),
            viewDependency as BottomBarContract.ViewDependency?
        )
    }

    override fun initCurrentView(currentView: MeetingBottomBar) {
        VcLogger.w(TAG, "[inflatePadView]", "")
        currentView.onInit()
    }

    /**
     * Returns null, so no separate container view is exposed.
     */
    override fun getContainerView(): View? {
        return null
    }

    override fun attachController(controller: ImmersedController?) {
    }

    override fun onScreenShareChanged() {
        VcLogger.w(TAG, "[onLayoutMobileL]", "")
        super.onScreenShareChanged()
    }

    override fun setWindowWidth(windowWidth: Float) {
        VcLogger.w(TAG, "[onWindowWidthChanged]", "")
        super.setWindowWidth(windowWidth)
    }

    override fun updateViewState() {
        VcLogger.w(TAG, "[onLayoutPadP]", "")
        super.updateViewState()
    }

    override fun onMeetingJoined() {
        VcLogger.w(TAG, "[onLayoutPadL]", "")
        super.onMeetingJoined()
    }

    /**
     * Does nothing until a current bar view exists. The same null-checked pattern is used by the
     * helpers below.
     */
    override fun setReactionCount(reactionCountFormatStr: String) {
        val currentView: MeetingBottomBar? = getCurrentView() as MeetingBottomBar?
        if (currentView != null) {
            currentView!!.setReactionCount(reactionCountFormatStr)
        }
    }

    override fun setPreviewVisible(show: Boolean) {
    }

    /**
     * Returns true for every reservation key and flag.
     */
    override fun isReservedFor(reservedFor: String, isReserving: Boolean): Boolean {
        return true
    }

    /**
     * The base class is updated first, and then the visible bar shows the new hands-up state.
     */
    override fun setHandsUp(isHandsUp: Boolean) {
        super.setHandsUp(isHandsUp)
        val currentView: MeetingBottomBar? = getCurrentView() as MeetingBottomBar?
        if (currentView != null) {
            currentView!!.setHandsUpState(isHandsUp)
        }
    }

    override fun onViewChanged(lastView: MeetingBottomBar?, currentView: MeetingBottomBar) {
        VcLogger.w(TAG, "[onViewChanged]", "")
        super.onViewChanged(lastView, currentView)
    }

    override fun onWindowModeChanged(currentMode: VCWindowMode) {
        VcLogger.w(TAG, "[onWindowModeChanged]", "")
        super.onWindowModeChanged(currentMode)
    }

    override fun hideHostControls() {
    }

    override fun onShareStop() {
    }

    override fun onShareStop2() {
        VcLogger.w(TAG, "[onLayoutMobileP]", "")
        super.onShareStop2()
    }

     /**
      * Releases the current bar view if one is shown. The presenter calls this when the audio
      * panel is shown.
      */
     fun onViewDestroy() {
        val currentView: MeetingBottomBar? = getCurrentView() as MeetingBottomBar?
        if (currentView != null) {
            currentView!!.release()
        }
    }

    override fun onFunctionItemClick(itemView: View?, functionType: FunctionItem.FunctionType?) {
        val currentView: MeetingBottomBar? = getCurrentView() as MeetingBottomBar?
        if (currentView != null) {
            currentView!!.addFunctionItemView(itemView, functionType)
        }
    }

    fun hideViewControls() {
        val currentView: MeetingBottomBar? = getCurrentView() as MeetingBottomBar?
        if (currentView != null) {
            currentView!!.resetView()
        }
    }

    /**
     * Requires an activity, a non-null view dependency and a non-pad device. The initial tab is
     * set statically before the dialog is built, and the creation time is passed to show.
     */
    fun openTabPage(tabInt: Int?) {
        val currentActivity = activity
        if (currentActivity != null) {
            val dependency = viewDependency as BottomBarContract.ViewDependency?
            if (dependency != null && !DeviceUtils.isPad()) {
                val mRootTime: Long = System.currentTimeMillis()
                WebinarLiveTabDialog.setInitialTab(tabInt)
                val dialog: WebinarLiveTabDialog =
                    WebinarLiveTabDialog(currentActivity, dependency)
                dialog.show(mRootTime)
            }
        }
    }

    /**
     * The participant and audience permissions are passed to the current view in that order.
     */
    fun setMessagePermissions(
        allowParticipantSendMessage: Boolean,
        allowAudienceSendMessage: Boolean
    ) {
        val currentView: MeetingBottomBar? = getCurrentView() as MeetingBottomBar?
        if (currentView != null) {
            currentView!!.setPermissions(
                allowParticipantSendMessage,
                allowAudienceSendMessage
            )
        }
    }
}
