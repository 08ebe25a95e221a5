/*
 * Declares, without any behaviour of its own, the set of calls one bottom bar controller object
 * must answer: read-only queries, setters, paired add/remove listener registrations and lifecycle
 * calls from initBottomBar to release. Members without a body are abstract, so each implementation
 * decides how state is kept and shared between these calls. The interface enforces no call order and keeps
 * no state, so any order an implementation relies on is its own rule.
 */
package com.ss.android.vc.meeting.module.bottombar

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import reactionlistener.AudiencePermissionListener
import callback.ResultCallback
import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.VCTipsNormalType
import com.ss.android.vc.entity.VcI18nKeyInfo
import com.ss.android.vc.entity.request.CreateDocEntityRequest.CreateDocType
import com.ss.android.vc.entity.whiteboard.WhiteboardInfo
import com.ss.android.vc.lark.guidetips.VideoChatGuideConstants
import com.ss.android.vc.lark.guidetips.VideoChatGuideConstants.GuideType
import com.ss.android.vc.meeting.module.VCBreakoutRoomInfo
import com.ss.android.vc.meeting.module.breakoutroom.IBreakoutRoomControl
import com.ss.android.vc.meeting.module.callme.CallMeAudioMode
import com.ss.android.vc.meeting.module.callme.CallMeDialog
import com.ss.android.vc.meeting.module.follow.CreateDocCallback
import com.ss.android.vc.meeting.module.hostsharescreen.HostShareScreenListener
import com.ss.android.vc.meeting.module.vote.VoteControl
import com.ss.android.vc.meeting.module.bottombar.pad.PadBottomBarProvider
import com.ss.android.vc.module.inmeeting.controlpanel.base.ControlType
import com.ss.android.vc.ui.inmeeting.immersed.ImmersedController
import com.ss.android.vc.meeting.model.MeetingStatus
import viewmodel.EmojiPanelState

/**
 * Implementers must supply every member below without a default body; the members with a default
 * are those that BottomBarPresenter3 or BottomBarPresenter2 does not answer.
 */
interface BottomBarControl2 {
    fun getBadgeCount(): Int
    fun getDisplayMode(): Int
    /**
     * The nullable Int lets an implementation report no sort order at all, so callers must handle
     * null separately from any number.
     */
    fun getSortOrder(): Int?
    fun getLayoutMode(): Int = 0
    fun isMoreMenuActive(): Boolean = false
    fun isShareMenuActive(): Boolean = false
    fun isMoreMenuShown(): Boolean
    fun isPadMode(): Boolean
    fun resetUnreadState()
    fun resetLayout()
    fun clearState()
    /**
     * The star projection lets callers read values as Any? but stops them from setting a typed
     * value through this reference.
     */
    fun getStateLiveData(): MutableLiveData<*>?

    fun isHostControlEnabled(): Boolean
    fun setAnchorView(anchorView: View?) {}
    fun setToolbarVisibility(show: Boolean) {}
    fun isCameraEnable(): Boolean = false
    fun isMicEnable(): Boolean = false
    fun isAloCallMeEnable(): Boolean = false
    /**
     * The two flags are passed separately, so a caller can mark a first-time setup call apart from
     * a later change with the same mute value.
     */
    fun setMicEnableFor(isMuted: Boolean, isInit: Boolean) {}
    fun setCameraEnableFor(isMuted: Boolean, isInit: Boolean) {}

    fun refreshShareState()
    fun refreshLayout()

    /**
     * The String result comes back through the callback rather than as a return value, so the
     * caller must not expect it when this call returns.
     */
    fun updateHandsUpHint(isHandsUp: Boolean, isStepUp: Boolean, handsUpEmojiKey: String?, isHandsUpKeyChanged: Boolean, callback: ResultCallback<String>) {}
    /**
     * Boolean? gives three states; callers must treat null as distinct from false rather than
     * folding it into either value.
     */
    fun getHandsUpState(): Boolean?
    fun getMeetingTitle(): String?
    fun isTipBarVisible(): Boolean = false
    fun hideTipLayout() {}
    fun setHostMute(isMute: Boolean, requestByHost: Boolean) {}
    fun getUnmuteState(): Boolean?
    fun getCreatedState(): Boolean? = null
    fun getVoteState(): Boolean?
    /**
     * Each listener added here should be passed to removeVoteControlListener with the same
     * instance to undo the registration.
     */
    fun addVoteControlListener(listener: VoteControl.VoteControlListener) {}
    fun removeVoteControlListener(listener: VoteControl.VoteControlListener) {}
    fun shouldTransfer(): Boolean = false
    fun setSharePopupDependentView(anchorView: View?) {}
    fun sendReaction(reactionKey: String, location: String)
    fun setReactionEnabled(reactionEnabled: Boolean) {}
    fun isReactionEnabled(): Boolean
    fun isAudioOpened(): Boolean = false
    fun isCameraOpened(): Boolean = false
    fun isInLobby(): Boolean
    fun hideShareMenuPopupWindow() {}
    fun setHostControlMute(isMute: Boolean, requestByHost: Boolean, showToastInResponse: Boolean) {}
    fun setHostControlStopShare() {}
    fun hideMoreMenuPopupWindow() {}
    fun presentMessagePermission() {}
    /**
     * Declared as a val, so callers can only read it; whether it changes between reads is left to
     * the implementation.
     */
    val isLiveOn: Boolean get() = false

    fun getPanelItemCount(): Int
    fun onBreakoutEnd()
    fun setBreakoutCallback(callback: IBreakoutRoomControl.BreakoutRoomStatusCallback?) {}
    fun getBreakoutRoomInfo(): VCBreakoutRoomInfo?
    fun isInBreakout(): Boolean
    fun isBreakoutSwitching(): Boolean = false
    /**
     * Both add and remove accept null, so implementations must decide how to handle a null
     * listener instead of relying on the type to exclude it.
     */
    fun addBreakoutListener(listener: IBreakoutRoomControl.BreakoutRoomSwitchListener)
    fun removeBreakoutListener(listener: IBreakoutRoomControl.BreakoutRoomSwitchListener)
    fun getWhiteboardInfo(): WhiteboardInfo?
    fun addListener(listener: AudiencePermissionListener)
    fun removeListener(listener: AudiencePermissionListener)
    fun findAnchorView(type: ControlType): View? = null
    fun setPadProvider(provider: PadBottomBarProvider?)
    fun isCreatedMenu(): Boolean = false
    val needRequestBreakoutRoomInfo: Boolean get() = false
    fun getMemberCount(): Int
    val showMemberCount: Boolean get() = false
    /**
     * Only the outer value is nullable: null means no tip.
     */
    fun getTipPair(): Pair<Boolean, Pair<String, VcI18nKeyInfo>>?
    fun isActiveMenuShowing(): Boolean = false
    fun hideMenuPopupWindow() {}
    fun showTranscriptionLoadingToast() {}
    fun isSharingScreen(): Boolean?
    fun createDocument(type: CreateDocType?, callback: CreateDocCallback?)
    fun showAnchor() {}
    fun hideAnchor() {}
    fun hidePopupWindow(anchor: View) {}
    fun showPopupWindow(anchor: View) {}
    fun dismissPopupWindow() {}
    fun toggleQuickShareLayout() {}
    fun removeRunnable() {}
    fun hideNetworkTipView() {}
    fun removeObserver(listener: HostShareScreenListener)
    fun addObserver(listener: HostShareScreenListener)
    fun updateParams() {}
    fun callAloMic() {}
    fun backToMeet() {}
    fun closeReactView() {}
    fun release() {}

    /**
     * transferScene defaults to false; Kotlin does not allow overrides to restate a default, so
     * calls made through this interface that omit it always pass false.
     */
    fun hideMessage(withAnimation: Boolean, transferScene: Boolean = false) {}
    fun showMoreMenu(source: String, mobileLandscape: Boolean?) {}
    fun showParticipantList(isFromParticipantManager: Boolean) {}
    fun initBottomBar(activity: Activity, container: View) {}
    fun getMeetingStatus(): MeetingStatus? = null
    fun setImmersedController(controller: ImmersedController?) {}
    fun getMeetingTopic(): String? = null
    fun requestShareState(callback: ResultCallback<Boolean>) {}
    fun setMirrorSwitch(isMirrorSwitchOn: Boolean)
    fun showGuideTips(anchorView: View, guideType: GuideType, mobileLandscape: Boolean) {}
    fun onPinClicked(mActivity: Activity, pinId: Int) {}
    fun showShareMenuPopupWindow(anchorView: View) {}
    /**
     * The CallMeAudioMode annotation marks curMode as one of that annotation's Int values, and
     * listener defaults to null when a caller leaves it out.
     */
    fun showCallmeAudioSelectDialog(activity: Activity?, @CallMeAudioMode curMode: Int, listener: CallMeDialog.CallMeListener? = null)
    fun setAllowUnmute(allow: Boolean, isAudioMuted: Boolean, isPadForbidden: Boolean) {}
    fun isRecording(): Boolean
    fun setHostVideoMute(isMuted: Boolean, requestByHost: Boolean) {}
    fun showTips(type: VCTipsNormalType) {}
    fun setVideoMute(videoMute: Boolean)
    fun getCurrentUser(): ByteviewUser? = null
    fun isSubtitleEnabled(): Boolean = false
    fun isHandsUp(): Boolean
    fun isTranscribing(): Boolean = false
    fun isQuickShareShowing(): Boolean = false

    // The routes its implementers answer (BottomBarPresenter3 itself, BottomBarPresenter2 through it).
    fun handleWhiteboard() {}
    fun switchScene(withAnimation: Boolean, transferScene: Boolean) {}
    fun hideToolbar()
    fun setMuteState(isMute: Boolean, requestByHost: Boolean)
    fun hideNetworkTip()
    fun isFollowActive(): Boolean = false
    fun isWebinar(): Boolean
    fun showLandscapeTip(source: String?, mobileLandscape: Boolean?)
    fun showParticipantManager(isFromParticipantManager: Boolean)
    fun isSpeaking(): Boolean
    fun showHostTip()
    fun setLandscapeMode(value: Boolean)
    fun attachToContainer(activity: Activity?, container: View?)
    fun hideBadge()
    fun getControlView(type: ControlType?): View?
    fun updateHandsUp(isHandsUp: Boolean, isStepUp: Boolean, handsUpEmojiKey: String?, isHandsUpKeyChanged: Boolean, callback: ResultCallback<String>?)
    fun isNotesActive(): Boolean = false
    fun showAnchorPopup(anchorView: View?)
    fun getMenuIndex(): Int
    fun showDividerGuide(anchor: View) {}
    fun isMirrorOn(): Boolean
    fun isVideoEnabled(): Boolean
    fun getAudioRoute(): EmojiPanelState?
    fun handleRecording() {}
    fun setMuteWithToast(isMute: Boolean, requestByHost: Boolean, showToastInResponse: Boolean)
    fun setToolbarVisible(show: Boolean)
    fun refreshMenu()
    fun hideAnchorPopup(anchor: View)
    fun setImmersiveController(controller: ImmersedController)
    fun isFollowLoading(): Boolean = false
    fun isTranscribeShowing(): Boolean = false
    fun isPresenting(): Boolean
    fun showTopBarPopup(anchorView: View?) {}
    fun getTitleText(): String?
    fun queryCameraState(callback: ResultCallback<Boolean>)
    fun setAudioState(isMuted: Boolean, isInit: Boolean)
    fun isCallMeEnabled(): Boolean
    fun showGuideTip(anchorView: View, guideType: VideoChatGuideConstants.GuideType, mobileLandscape: Boolean)
    fun hideTopBarPopup() {}
    fun dismissAllPopups()
    fun isInMeeting(): Boolean
    fun showStopShareTip()
    fun showPinDialog(mActivity: Activity?, pinId: Int)
    fun showSharePopup(anchorView: View)
    fun isStreamActive(): Boolean = false
    fun isFullScreen(): Boolean
    fun exitFullScreen()
    fun queryBreakoutRoomState(callback: IBreakoutRoomControl.BreakoutRoomStateCallback?) {}
    fun triggerToolbarAction() {}
    fun hideHostTip()
    fun isStreamReady(): Boolean = false
    fun setPadPermissions(allow: Boolean, isAudioMuted: Boolean, isPadForbidden: Boolean)
    fun isCameraOn(): Boolean
    fun hideMoreMenu()
    fun isBreakoutActive(): Boolean
    fun setHostMuted(isMuted: Boolean, requestByHost: Boolean)
    fun addVoteListener(listener: VoteControl.VoteControlListener)
    fun isCaptionEnabled(): Boolean = false
    fun isHandUpAllowed(): Boolean
    fun showTipsInfo(type: VCTipsNormalType) {}
    fun setVideoMuted(isMuted: Boolean, isInit: Boolean)
    fun isLiveStreaming(): Boolean?
    fun removeVoteListener(listener: VoteControl.VoteControlListener)
    fun isFollowSharing(): Boolean = false
    fun isRecordingEnabled(): Boolean
    fun getHostUser(): ByteviewUser?
    fun stopSharing() {}
    fun stopFollow() {}
    fun onLeave()
    fun isFollowMode(): Boolean = false
    fun isRoomSwitchEnabled(): Boolean = false
    fun showMoreMenu()
    fun isMyAiActive(): Boolean
    fun toggleSubtitle()
    fun showMobileMoreMenu()
    fun showSettingDialog(mActivity: Activity?)
    fun refreshInMeetingTools()
    fun showChatPanel(mActivity: Activity?)
    fun showToolbarMore(anchorView: View?)
    fun isSceneTransferring(): Boolean
    fun closeControlPanel() {}
    fun hideBreakoutEntry() {}
    fun hideGuideTip() {}
    fun hideStopShareTip() {}
    fun isAudioOn(): Boolean
    fun isBottomBarShowing(): Boolean = false
    fun isLocked(): Boolean
    fun isMicEnabled(): Boolean
    fun isRecordingStarted(): Boolean
    fun isShareActive(): Boolean
    fun isVoteActive(): Boolean
    fun onPanelRefresh() {}
    fun onRefuseReplyUsersChanged(refuseReplyUsers: Pair<List<ByteviewUser>, List<ByteviewUser>>) {}
    fun onTabChanged(tabInt: Int?) {}
    fun refreshToolbar() {}
    fun showAnchorAt(anchorView: View?) {}
    fun showGuide(type: VideoChatGuideConstants.GuideType) {}
    fun showItemTip(itemView: View?) {}
    fun showNetworkTip() {}
    fun showNormalTip(type: VCTipsNormalType) {}
    fun showPopupAt(anchor: View) {}
    fun showRecordingBanner() {}
}
