/*
 * Declares the contract for the in-meeting bottom bar. It joins the immersed view, pad, audio
 * selection and control bar interfaces with lifecycle hooks, control state setters and visibility
 * toggles. Members without a body must be implemented. Members with an empty body or a fixed
 * return are optional no-ops, so an implementation overrides only what its layout supports.
 * Callers use the lifecycle hooks onInit, onStart, onFinishFirstFrame, onStop and onDestroy, and
 * push mic, camera, speaker, sharing, role and count state through the setters.
 */
package com.ss.android.vc.meeting.module.bottombar.base

import android.view.View
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.framework.ui.immersed.ImmersedView
import com.ss.android.vc.framework.window.VCWindowMode
import com.ss.android.vc.lark.guidetips.VideoChatGuideConstants
import com.ss.android.vc.meeting.framework.meeting.DisplayMode
import com.ss.android.vc.meeting.module.base.BottomBarActionListener
import com.ss.android.vc.meeting.module.bottombar.function.FunctionItem
import com.ss.android.vc.meeting.module.bottombar.UnreadCount
import com.ss.android.vc.meeting.module.bottombar.pad.AudioSelectProvider
import com.ss.android.vc.meeting.module.bottombar.pad.PadBottomBarProvider
import com.ss.android.vc.meeting.module.callme.CallMeAudioMode
import com.ss.android.vc.module.inmeeting.controlpanel.base.ControlType
import com.ss.android.vc.module.inmeeting.controlpanel.repo.ReceiverType
import com.ss.android.vc.module.inmeeting.controlpanel.widget.pad.control.ControlPanelListener
import com.ss.android.vc.ui.inmeeting.immersed.ImmersedController
import h5.H5DefaultSession
import controlbar.ControlBarCallback

/**
 * Implementers also take on every abstract member of the five supertypes; getAudioSelectView
 * already has a default that returns null.
 */
interface MeetingBottomBar : ImmersedView, H5DefaultSession, PadBottomBarProvider, AudioSelectProvider, ControlBarCallback {
    /**
     * The five lifecycle hooks have no default body, so every implementation must supply each one,
     * even if it is empty.
     */
    fun onInit()

    fun onStart()

    fun onFinishFirstFrame()

    fun onStop()

    fun onDestroy()

    /**
     * 用于支持手机端显示形态的变更
     */
    fun onDisplayModeChange(src: DisplayMode?, dst: DisplayMode?) {}

    fun onWindowModeChanged(currentMode: VCWindowMode) {}

    /**
     * This property has no default, so each implementation must report whether its host control
     * area is visible.
     */
    val isHostControlAreaShown: Boolean
    fun showBottomSheet() {}
    fun expandMenu() {}
    fun showRecording() {}
    fun setRoomsMicClicked(clickRoomsMic: Boolean) {}
    fun setReactionCount(reactionCountFormatStr: String) {}
    fun hideReactions() {}
    fun setMicState(muted: Boolean)
    fun setSpeakerMuted(isMute: Boolean)
    fun setHandsUpState(isHandsUp: Boolean)
    fun getFunctionItems(): List<FunctionItem>
    fun resetView()
    fun updateWindowWidth(windowWidth: Float) {}
    fun refreshItems() {}
    fun addFunctionItemView(itemView: View?, functionType: FunctionItem.FunctionType?) {}
    fun refreshLayout()
    fun hidePanel()
    fun hideInviteButton() {}
    fun hideShareButton() {}
    fun showInviteButton() {}
    fun removeListener(listener: BottomBarActionListener) {}
    fun dismissPopups()
    fun addListener(listener: BottomBarActionListener) {}
    fun isPopupShowing(): Boolean
    fun hideBottomBar() {}
    fun showEndMeeting() {}
    fun showShareTip() {}
    fun showPanel()
    fun hideMoreMenu() {}
    /**
     * Overrides inherit the false default and, under Kotlin's rules, cannot declare a different
     * default value, so calling initHostControlArea() on any implementation means forceUpdate is
     * false.
     */
    fun initHostControlArea(forceUpdate: Boolean = false) {}
    fun hideRecordingTip() {}
    fun hideSettings() {}
    fun setMoreButtonVisible(visible: Boolean) {}
    fun setControlPanelListener(listener: ControlPanelListener) {}
    fun hideFunctionMenu() {}
    fun setMoreMenuClicked(clicked: Boolean) {}
    fun getControlView(type: ControlType): View
    fun setMicMuted(isMuted: Boolean)
    fun setMicForbidden(isForbidden: Boolean)
    fun setCameraMuted(isMuted: Boolean)
    fun setLandBottomSheet(isLandBottomSheet: Boolean) {}
    fun isAudioEnabled(): Boolean
    fun updateAudioState() {}
    fun isMicEnabled(): Boolean
    fun setTranscribing(isTranscribing: Boolean) {}
    fun isRecording(): Boolean
    fun setSharing(sharing: Boolean)
    fun setAttendeeMode(isAttendee: Boolean) {}
    fun setPermissions(allowParticipant: Boolean, allowAudience: Boolean) {}
    fun hideAudienceButton() {}
    fun showEndButton() {}

    /**
     * Because mode follows parameters that have defaults and has none itself, callers relying on
     * the nullable defaults must name it, for example updateReceiverState(mode = m); positional
     * calls must pass all four arguments.
     */
    fun updateReceiverState(mute: Boolean? = null, enabled: Boolean? = null, type: ReceiverType? = null, @CallMeAudioMode mode: Int)
    fun setMeetingDuration(num: Long) {}

    fun updateCallMeAudioMode(@CallMeAudioMode mode: Int) {}
    fun updateCallMeState(@CallMeAudioMode mode: Int, mute: Boolean, isMobileCallingBusy: Boolean)

    fun updateMeetingRole(role: ParticipantMeetingRole) {}
    fun setGuideVisible(isShow: Boolean) {}

    fun setNotifyBadge(hasNotify: Boolean) {}

    fun setImmersedController(controller: ImmersedController?) {}

    fun setUnreadCount(unreadCount: UnreadCount) {}

    fun hideToolbar() {}
    fun hideRaiseHand() {}
    fun showGuide(guideType: VideoChatGuideConstants.GuideType) {}
    /**
     * This is abstract, unlike hideOverlay below, which defaults to doing nothing.
     */
    fun isOverlayShowing(): Boolean
    fun hideOverlay() {}
    fun setSecondaryVisible(show: Boolean) {}
    fun setParticipantCount(count: Int)
    fun postTask(task: Runnable?)
    fun setMicMuteUi(isMuted: Boolean) {}
    fun setForbidden(isForbidden: Boolean) {}
    fun setVideoMuteUi(isMuted: Boolean) {}
    fun updateAudioState(isMuted: Boolean, isDisconnected: Boolean, isForbidden: Boolean) {}
    fun showLobbyView() {}
    fun onRecordingStart() {}
    fun updateViewState() {}
    fun onMeetingJoined() {}
    fun onPanelClose() {}
    fun onShareStart() {}
    fun onShareStop2() {}
    fun onAutoMuteChanged() {}
    fun refreshToolbarItems() {}
    fun setWebinarAttendee(isAttendee: Boolean) {}
    fun onScreenShareChanged() {}
    fun onLoadingChanged() {}
    fun onRequestDeviceSettings() {}
    fun isCameraEnabled(): Boolean = false
    fun refreshPanel() {}
    fun onItemClicked(type: FunctionItem.FunctionType, view: View?) {}
    fun onFunctionItemClick(type: FunctionItem.FunctionType, view: View?) {}
    fun isHostView(): Boolean = false
    fun isAudioRouting(): Boolean = false
    fun updateMobileCallingStatus(isBusy: Boolean) {}
    fun dismissDialogs() {}
    fun refreshMoreItems() {}
    fun onMeetingRoleChanged(role: ParticipantMeetingRole) {}
    fun setTipsVisible(isShow: Boolean) {}
    fun onRoomsMicClicked(clickRoomsMic: Boolean) {}
    fun setCallMeMode(mode: Int) {}
    fun onMeetingEnd() {}
    fun setBadgeVisible(isShow: Boolean) {}
    fun onAttendeeMicPermission(isMute: Boolean) {}
    fun resetStatus() {}
    fun onHostChanged() {}
    fun clearView() {}
    fun muteMicAndVideo() {}
    fun release() {}
    fun setSpeakerVisible(show: Boolean) {}
    fun setCallMeBusy(isBusy: Boolean) {}
    fun setMenuVisible(isShow: Boolean) {}
    fun hideKeyboard() {}
    fun onOpenInterpretationChanged(isOpen: Boolean) {}
    fun setBottomBarVisible(show: Boolean) {}
    /**
     * Implementations that do not override this always report the bar as hidden, whatever
     * setBottomBarVisible last received.
     */
    fun isBottomBarShowing(): Boolean {
        return false
    }
    fun onOwnerJoinedMeetingChanged() {}
}
