/*
 * The follow module's router: reaches the follow view and the meeting screen's other parts (top
 * and bottom bars, status bar, view mode, breakout rooms) through the root controls.
 */
package com.ss.android.vc.meeting.module.follow

import android.view.View
import android.view.ViewGroup
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VCBreakoutRoomInfo
import com.ss.android.vc.meeting.module.VcRootViewControl
import com.ss.android.vc.meeting.module.bottombar.BottomBar
import com.ss.android.vc.meeting.module.mvp.BaseMvpRouter
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl

class FollowRouter(rootControl: MeetingRootControl, rootViewControl: VcRootViewControl) : BaseMvpRouter(rootControl, rootViewControl) {
    private val followView: FollowViewControl?
        get() = rootViewControl.findViewControl(FollowViewControl::class.java)
    /** What the content area is kept for (a whiteboard, a view mode, ...), as the follow view asked. */
    val reservations = HashSet<String>()
    /** The alpha the follow panel asked of the bottom bar. */
    var bottomBarAlpha = 1f
        private set

    /** Null while the meeting has not said whether its features (sharing among them) are on. */
    val shareEnabled: Boolean?
        get() = rootControl.featureControl?.isFeatureEnabled

    /** A screen share takes the content area: the follow view steps aside. */
    fun onScreenShareState() {
        followView?.setFollowViewVisible(false)
    }

    val isShowing: Boolean
        get() = followView?.box?.visibility == View.VISIBLE

    fun setAlpha(alpha: Float) {
        followView?.box?.alpha = alpha
    }

    fun setTopBarAlpha(alpha: Float) {
        rootControl.topBar?.titleView?.alpha = alpha
    }

    fun setBottomBarAlpha(alpha: Float) {
        bottomBarAlpha = alpha
    }

    val bottomBar: BottomBar?
        get() = rootControl.bottomBar

    val panelAlpha: Float
        get() = followView?.box?.alpha ?: 0f

    fun isFollowPanelVisible(): Boolean = isShowing

    val containerView: ViewGroup?
        get() = followView?.box

    val isFullScreen: Boolean
        get() = rootControl.statusBarControl?.isFullScreen == true

    val viewMode: ViewModeControl.ViewMode?
        get() = rootControl.viewModeControl?.viewMode

    fun onFollowReady() {
        followView?.setFollowViewVisible(true)
    }

    /** The shown document is a magic share in the screen's view mode. */
    fun onFollowShown() {
        rootControl.viewModeControl?.let {
            it.shareType = ViewModeControl.ShareType.MAGIC_SHARE
            it.updateViewMode()
        }
    }

    fun reloadWebView() {
        followView?.getWebViewHelper()?.reload()
    }

    fun setReserving(reservedFor: String, isReserving: Boolean) {
        if (isReserving) reservations.add(reservedFor) else reservations.remove(reservedFor)
    }

    fun setBottomBarShown(shown: Boolean) {
        rootControl.toolbarControl?.setToolbarVisible(shown)
    }

    val breakoutRoomInfo: VCBreakoutRoomInfo?
        get() = rootControl.breakoutRoomControl?.let { control ->
            VCBreakoutRoomInfo().also {
                it.breakoutRoomId = control.getBreakoutRoomId()
                it.status = control.getBreakoutRoomInfoStatus()
            }
        }
}
