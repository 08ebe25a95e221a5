/*
 * Resolves full-screen UI requests against the meeting's root controls. Each method looks up one
 * sub-control from rootControl, or a view control from rootViewControl, and forwards the call.
 * Lookups returning nullable controls use safe calls, so a missing control turns the call into a
 * no-op or yields null or false. The connect-state, screen-share and main-stage controls are
 * called without null checks.
 */
package com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp

import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VcRootViewControl
import com.ss.android.vc.meeting.module.bottombar.BottomBarView
import com.ss.android.vc.meeting.module.connection.connectstate.ConnectStateListener
import com.ss.android.vc.meeting.module.connection.connectstate.WeakNetworkStrategy
import com.ss.android.vc.mvpBase.BaseRouter

class FullScreenVideoRouter(rootControl: MeetingRootControl, rootViewControl: VcRootViewControl)
    : BaseRouter<MeetingRootControl, VcRootViewControl>(rootControl, rootViewControl), FullScreenVideoRouterContract {

    override fun dismissSettings() {
        rootControl.getSettingControl()?.dismissSettings()
    }

    /**
     * Null when rootControl has no stage control, which the presenter passes straight through.
     */
    val isStageVisible: Boolean?
        get() {
            val stageController = rootControl.getStageControl()
            return stageController?.isStageVisible()
        }

    /**
     * One flag fans out to four controls so the toolbar, reactions, tips and status bar switch
     * together; any control that is absent is skipped without affecting the others.
     */
    override fun setControlsVisible(show: Boolean) {
        rootControl.getToolbarControl()?.setToolbarVisible(show)
        rootControl.getReactionControl()?.setFullScreen(show)
        rootControl.getTipsInfoControl()?.setFullScreenState(show)
        rootControl.getStatusBarControl()?.updateFullScreenStatus(show)
    }

    override fun getSharer(): ByteviewUser? {
        val boardInfo = rootControl.getWhiteboardControl()?.getWhiteboardInfo()
        return boardInfo?.sharer
    }

    /**
     * False when no whiteboard view exists, so an absent whiteboard counts as hidden.
     */
    override fun isWhiteboardVisible(): Boolean {
        val view = rootControl.getWhiteboardView()
        return view?.isShow ?: false
    }

    override fun addConnectStateListener(listener: ConnectStateListener?) {
        rootControl.getConnectStateControl().addConnectStateListener(listener)
    }

    val isLocalSharing: Boolean?
        get() {
            val screenShareViewController = rootControl.getScreenShareViewControl()
            return screenShareViewController.isLocalSharing()
        }

    /**
     * The presenter supplies the rtcJoinId of its current participant, which may be null.
     */
    fun getWeakNetworkStrategy(rtcJoinId: String?): WeakNetworkStrategy.NetworkStatus? {
        return rootControl.getConnectStateControl().getWeakNetworkStatus(rtcJoinId)
    }

    override fun toggleWithAnimation(withAnimation: Boolean) {
        val mainStageViewController = rootControl.getMainStageControl()
        mainStageViewController.toggleWithAnimation(withAnimation)
    }

    override fun getCurrentUser(): ByteviewUser? {
        val userController = rootControl.getUserControl()
        return userController?.getCurrentUser()
    }

    override fun removeConnectStateListener(listener: ConnectStateListener?) {
        rootControl.getConnectStateControl().removeConnectStateListener(listener)
    }

    override fun setBottomBarVisible(show: Boolean) {
        // Calls setPreviewVisible on the bottom bar view control and does nothing when
        // findViewControl returns none.
        rootViewControl.findViewControl(BottomBarView::class.java, true)?.setPreviewVisible(show)
    }
}
