/*
 * The bottom bar's way out to the rest of the meeting screen: mute and camera changes, panels,
 * popups, tips, breakout rooms, hands up and reactions, and the meeting state the bar shows.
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
import com.ss.android.vc.lark.guidetips.VideoChatGuideConstants.GuideType
import com.ss.android.vc.meeting.module.VCBreakoutRoomInfo
import com.ss.android.vc.meeting.module.bottombar.function.FunctionItem
import com.ss.android.vc.meeting.module.bottombar.pad.PadBottomBarProvider
import com.ss.android.vc.meeting.module.breakoutroom.IBreakoutRoomControl
import com.ss.android.vc.meeting.module.callme.CallMeAudioMode
import com.ss.android.vc.meeting.module.callme.CallMeDialog
import com.ss.android.vc.meeting.module.follow.CreateDocCallback
import com.ss.android.vc.meeting.module.hostsharescreen.HostShareScreenListener
import com.ss.android.vc.meeting.module.vote.VoteControl
import com.ss.android.vc.module.inmeeting.controlpanel.base.ControlType
import com.ss.android.vc.ui.inmeeting.immersed.ImmersedController
import viewmodel.EmojiPanelState

/**
 * Declares only abstract members, so any concrete implementation has to supply every one of them.
 * BottomBarControl receives it as BottomBarRouter?, so that side must cope with having no router
 * at all. Answers that may be absent are nullable, and some answers come back through a callback
 * parameter instead of a return value. Registrations come as add and remove pairs on the same
 * listener type.
 */
interface BottomBarRouter {
    fun onMiniWindowShowing(show: Boolean)
    fun isSceneTransferring() : Boolean
    fun hideMessage(withAnimation: Boolean, transferScene: Boolean)
    fun getBreakoutRoomInfo() : VCBreakoutRoomInfo?
    fun getDisabledTipInfo() : Pair<Boolean, Pair<String, VcI18nKeyInfo>>?
    fun isInBreakoutRoom() : Boolean
    fun isPadLandscape() : Boolean
    fun hideAllInMeetingTools()
    fun resetRecorderState()
    fun isRemoveBreakoutRoomTipOn() : Boolean
    fun isSelfVoting() : Boolean
    fun isReconnecting() : Boolean
    fun isActivityPause() : Boolean
    fun resetUnreadState()
    /**
     * Nullable, so callers must handle an unknown answer besides true and false; isLiveEnabled is
     * typed the same way.
     */
    fun isMyAiActive() : Boolean?
    fun setMuteState(isMute: Boolean, requestByHost: Boolean)
    fun isChatPanelShow() : Boolean
    fun showMoreMenu()
    fun isSharingScreen() : Boolean
    fun showBadge()
    fun refreshLayout()
    fun isHostControlEnabled() : Boolean
    /**
     * Paired with removeBreakoutListener, which takes the same listener type; the vote listeners
     * have the same kind of pair.
     */
    fun addBreakoutListener(listener: IBreakoutRoomControl.BreakoutRoomSwitchListener)
    fun removeBreakoutListener(listener: IBreakoutRoomControl.BreakoutRoomSwitchListener)
    /**
     * The answer arrives through the callback rather than a return value, and the nullable
     * parameter lets a caller pass none.
     */
    fun fetchBreakoutRoomInfo(callback: IBreakoutRoomControl.BreakoutRoomInfoCallback?)
    /**
     * Both arguments are nullable here, while showGuideTip requires a non-null anchor and
     * landscape flag.
     */
    fun showLandscapeTip(source: String?, mobileLandscape: Boolean?)
    fun setPadProvider(provider: PadBottomBarProvider?)
    fun isInBreakout() : Boolean
    fun getMeetingTitle() : String
    fun showParticipantManager(isFromParticipantManager: Boolean)
    fun closeAllPanels()
    fun isCameraOn() : Boolean
    fun isAudioOn() : Boolean
    fun showRecordingBanner()
    fun stopScreenShare()
    fun setLandscapeMode(landscape: Boolean)
    fun attachContainer(activity: Activity?, container: View?)
    fun addListener(listener: AudiencePermissionListener)
    fun getBadgeCount() : Int
    fun enterFullScreen(mActivity: Activity?)
    fun hideBadge()
    /**
     * The result is non-null even though the argument may be null, so an implementation must
     * return some View for a null type.
     */
    fun getControlView(type: ControlType?) : View
    fun addObserver(listener: HostShareScreenListener)
    /**
     * The callback is nullable, so a caller may skip the String result.
     */
    fun updateHandsUp(isHandsUp: Boolean, isStepUp: Boolean, handsUpEmojiKey: String?, isHandsUpKeyChanged: Boolean, callback: ResultCallback<String>?)
    fun sendReaction(reactionKey: String, location: String)
    fun isReactionEnabled() : Boolean
    fun showPopupAt(anchorView: View?)
    fun isMirrorOn() : Boolean
    fun getAudioRoute() : EmojiPanelState
    fun showNetworkTip()
    fun hideNetworkTip()
    fun setMuteWithToast(isMute: Boolean, requestByHost: Boolean, showToastInResponse: Boolean)
    fun refreshMenu()
    fun hideAnchorPopup(anchor: View)
    fun setImmersiveController(controller: ImmersedController)
    fun onActivityResumed(mActivity: Activity?)
    fun isLiveStreaming() : Boolean
    fun isSharingCamera() : Boolean
    fun isShareActive() : Boolean
    fun isInGroupBreakout() : Boolean
    fun isLocked() : Boolean
    fun updateUnmutePermission(allow: Boolean, isAudioMuted: Boolean, isPadForbidden: Boolean)
    fun isMoreMenuShown() : Boolean
    fun refreshToolbar()
    fun isRecording() : Boolean
    fun isHandsUp() : Boolean
    fun getVCAudioRoute() : Int
    /**
     * The star projection lets callers read and observe values typed as Any?, but not set one
     * without a cast.
     */
    fun getStateLiveData() : MutableLiveData<*>
    fun clearState()
    fun showAnchorAt(anchor: View)
    fun getAudioRouteWithPhone() : Int
    fun getTitleText() : String
    /**
     * Unlike isCameraOn, which returns its answer directly, this one hands its Boolean back
     * through the callback.
     */
    fun queryCameraState(callback: ResultCallback<Boolean>)
    /**
     * Nullable, so callers need their own fallback order.
     */
    fun getSortOrder() : Int?
    fun createDocument(type: CreateDocType?, callback: CreateDocCallback?)
    fun setAudioState(isMuted: Boolean, isInit: Boolean)
    fun isWebinar() : Boolean
    fun isRecordingStarted() : Boolean
    fun setMirrorSwitch(isMirrorSwitchOn: Boolean)
    fun showBottomPopup(anchorView: View?)
    fun showMorePopup(anchorView: View?)
    fun showGuideTip(anchorView: View, guideType: GuideType, mobileLandscape: Boolean)
    fun hideGuideTip()
    fun onBreakoutEnd()
    fun dismissAllPopups()
    fun isInMeeting() : Boolean
    fun refreshShareState()
    /**
     * Counterpart of addObserver for HostShareScreenListener.
     */
    fun removeObserver(listener: HostShareScreenListener)
    fun closeControlPanel()
    fun showPinDialog(mActivity: Activity?, pinId: Int)
    fun getWhiteboardInfo() : WhiteboardInfo?
    fun showAnchorPopup(anchorView: View)
    fun showCallMeDialog(activity: Activity?, curMode: Int, listener: CallMeDialog.Listener?)
    fun getMenuIndex() : Int
    fun hideReactionPanel()
    fun isVideoEnabled() : Boolean
    fun setMicMuteState(isMuted: Boolean, requestByHost: Boolean)
    fun addVoteListener(listener: VoteControl.VoteListener)
    fun removeVoteListener(listener: VoteControl.VoteListener)
    fun isTranscribing() : Boolean
    fun isLiveEnabled() : Boolean?
    fun showNormalTips(type: VCTipsNormalType)
    fun setVideoMuted(isMuted: Boolean, isInit: Boolean)
    fun isPresenting() : Boolean
    fun setVideoMute(videoMute: Boolean)
    /**
     * Declared non-null, unlike getBreakoutRoomInfo and getWhiteboardInfo, so callers need no null
     * check here.
     */
    fun getHostUser() : ByteviewUser
    fun dismissTips()
    fun refreshBottomBar()
    fun closeSettingsPanel()
    fun showStopShareTip()
    fun hideStopShareTip()
    fun onLeave()
    /**
     * Counterpart of addListener for AudiencePermissionListener.
     */
    fun removeListener(listener: AudiencePermissionListener)
    fun isHandUpAllowed() : Boolean
    fun getDisplayMode() : Int
    fun isSpeaking() : Boolean
    fun setToolbarMoreVisible(show: Boolean)
    fun resetAi()
    fun refreshAiAssistant()
}
