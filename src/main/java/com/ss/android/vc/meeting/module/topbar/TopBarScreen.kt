/*
 * Declares the screen-level top bar component, a ViewComponent that is also an ImmersedView. Many
 * members have empty bodies or null defaults, so an implementer overrides only the badges, menus
 * and modes it supports. Title, network icon, time text, container attach and detach, and
 * onDestroy have no body and must be implemented.
 */
package com.ss.android.vc.meeting.module.topbar

import android.view.View
import android.view.ViewGroup
import com.ss.android.vc.framework.ui.immersed.ImmersedView
import com.ss.android.vc.meeting.module.bottombar.UnreadCount
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.android.vc.module.inmeeting.controlpanel.base.ControlType
import viewcomponent.ViewComponent

interface TopBarScreen: ViewComponent, ImmersedView {

    fun attachContainer(container: ViewGroup)

    fun hideMeetingTitle()

    /**
     * Returns null unless overridden, so callers must handle a screen that reports no view mode;
     * getTitleView, getControlView and getPanelView use the same null default.
     */
    fun getViewMode(): ViewModeControl.ViewMode? = null

    fun getTitleView(): View? = null

    fun setTitle(title: String)

    /**
     * isInFocus defaults to false here, and the empty body makes mode changes a no-op for screens
     * that do not override this method.
     */
    fun updateCurrentMode(mode: ViewModeControl.ViewMode, isInFocus: Boolean = false) {}

    fun showBreakoutTip() {}

    fun showWhiteboardMenu() {}

    fun showRecordingBadge() {}

    fun hideBreakoutTip() {}

    fun hideWhiteboardMenu() {}

    fun showMeetingTitle()

    fun showNetworkIcon()

    fun setNetworkIcon(isShow: Boolean, networkIconType: TopBarControl.NetworkIconType)

    fun hideNetworkIcon()

    fun hideSharingBadge() {}

    fun setAudienceMode(isMeAudience: Boolean) {}

    fun showCameraMode()

    fun showAudioMode() {}

    fun hideAudioMode() {}

    fun updateUnreadCount(unreadCount: UnreadCount) {}

    fun showLeaveHint() {}

    fun clearTopics()

    fun setExternalMeetingInfo(isExternalMeeting: Boolean, isCrossWithKa: Boolean, relationTag: String)

    fun showSharingBadge() {}

    fun setElapsedTime(time: String)

    fun showMuteBadge() {}

    fun showNetworkBanner()

    fun setRehearsalMode(isRehearsal: Boolean)

    fun setAttendeeMode(isAttendee: Boolean) {}

    fun setAudioMode(audioMode: Int) {}

    fun setTimeText(time: String)

    fun setCrossWithKa(isCrossWithKa: Boolean)

    fun onDestroy()

    fun detachContainer(parent: ViewGroup)

    fun getControlView(type: ControlType?): View? = null

    fun getPanelView(): View? = null

    fun setMenuEnabled(enable: Boolean)

    fun attachToContainer(parent: ViewGroup)

    fun setTimeLimitVisible(showTimeLimit: Boolean)

}
