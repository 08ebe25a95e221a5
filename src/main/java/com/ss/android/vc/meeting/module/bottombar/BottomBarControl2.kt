/*
 * Declares, without any behaviour of its own, the set of calls one bottom bar controller object
 * must answer: read-only queries, setters, paired add/remove listener registrations and lifecycle
 * calls from initBottomBar to release. Every member is abstract, so each implementation decides
 * how state is kept and shared between these calls. The interface enforces no call order and keeps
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

/**
 * Implementers must supply every member below, including the val properties, which may be backed
 * fields or getters computed on each read.
 */
interface BottomBarControl2 {
    fun getBadgeCount(): Int
    fun getDisplayMode(): Int
    /**
     * The nullable Int lets an implementation report no sort order at all, so callers must handle
     * null separately from any number.
     */
    fun getSortOrder(): Int?
    fun getLayoutMode(): Int
    fun isMoreMenuActive(): Boolean
    fun isShareMenuActive(): Boolean
    fun isMoreMenuShown(): Boolean
    fun isPadMode(): Boolean
    fun resetUnreadState()
    fun resetLayout()
    fun clearState()
    /**
     * The star projection lets callers read values as Any? but stops them from setting a typed
     * value through this reference.
     */
    fun getStateLiveData(): MutableLiveData<*>

    fun isHostControlEnabled(): Boolean
    fun setAnchorView(anchorView: View?)
    fun setToolbarVisibility(show: Boolean)
    fun isCameraEnable(): Boolean
    fun isMicEnable(): Boolean
    fun isAloCallMeEnable(): Boolean
    /**
     * The two flags are passed separately, so a caller can mark a first-time setup call apart from
     * a later change with the same mute value.
     */
    fun setMicEnableFor(isMuted: Boolean, isInit: Boolean)
    fun setCameraEnableFor(isMuted: Boolean, isInit: Boolean)

    fun refreshShareState()
    fun refreshLayout()

    /**
     * The String result comes back through the callback rather than as a return value, so the
     * caller must not expect it when this call returns.
     */
    fun updateHandsUpHint(isHandsUp: Boolean, isStepUp: Boolean, handsUpEmojiKey: String?, isHandsUpKeyChanged: Boolean, callback: ResultCallback<String>)
    /**
     * Boolean? gives three states; callers must treat null as distinct from false rather than
     * folding it into either value.
     */
    fun getHandsUpState(): Boolean?
    fun getMeetingTitle(): String?
    fun isTipBarVisible(): Boolean
    fun hideTipLayout()
    fun setHostMute(isMute: Boolean, requestByHost: Boolean)
    fun getUnmuteState(): Boolean?
    fun getCreatedState(): Boolean?
    fun getVoteState(): Boolean
    /**
     * Each listener added here should be passed to removeVoteControlListener with the same
     * instance to undo the registration.
     */
    fun addVoteControlListener(listener: VoteControl.VoteControlListener)
    fun removeVoteControlListener(listener: VoteControl.VoteControlListener)
    fun shouldTransfer(): Boolean
    fun setSharePopupDependentView(anchorView: View?)
    fun sendReaction(reactionKey: String, location: String?)
    fun setReactionEnabled(reactionEnabled: Boolean)
    fun isReactionEnabled(): Boolean
    fun isAudioOpened(): Boolean
    fun isCameraOpened(): Boolean
    fun isInLobby(): Boolean
    fun hideShareMenuPopupWindow()
    fun setHostControlMute(isMute: Boolean, requestByHost: Boolean, showToastInResponse: Boolean)
    fun setHostControlStopShare()
    fun hideMoreMenuPopupWindow()
    fun presentMessagePermission()
    /**
     * Declared as a val, so callers can only read it; whether it changes between reads is left to
     * the implementation.
     */
    val isLiveOn: Boolean

    val panelItemCount: Int
    fun onBreakoutEnd()
    fun setBreakoutCallback(callback: IBreakoutRoomControl.BreakoutRoomStatusCallback?)
    fun getBreakoutRoomInfo(): VCBreakoutRoomInfo?
    val isInBreakout: Boolean
    fun isBreakoutSwitching(): Boolean
    /**
     * Both add and remove accept null, so implementations must decide how to handle a null
     * listener instead of relying on the type to exclude it.
     */
    fun addBreakoutListener(listener: IBreakoutRoomControl.BreakoutRoomSwitchListener?)
    fun removeBreakoutListener(listener: IBreakoutRoomControl.BreakoutRoomSwitchListener?)
    val whiteboardInfo: WhiteboardInfo?
    fun addListener(listener: AudiencePermissionListener?)
    fun removeListener(listener: AudiencePermissionListener?)
    fun findAnchorView(type: ControlType): View?
    fun setPadProvider(provider: PadBottomBarProvider?)
    fun isCreatedMenu(): Boolean
    val needRequestBreakoutRoomInfo: Boolean
    fun getMemberCount(): Int
    val showMemberCount: Boolean
    /**
     * The outer value, the Boolean and the inner Pair are each nullable, so a caller must check up
     * to three levels before using the String and VcI18nKeyInfo.
     */
    val tipPair: Pair<Boolean?, Pair<String, VcI18nKeyInfo>?>?
    fun isActiveMenuShowing(): Boolean
    fun hideMenuPopupWindow()
    fun showTranscriptionLoadingToast()
    fun isSharingScreen(): Boolean
    fun createDocument(type: CreateDocType?, callback: CreateDocCallback?)
    fun showAnchor()
    fun hideAnchor()
    fun hidePopupWindow(anchor: View)
    fun showPopupWindow(anchor: View)
    fun dismissPopupWindow()
    fun toggleQuickShareLayout()
    fun removeRunnable()
    fun hideNetworkTipView()
    fun removeObserver(listener: HostShareScreenListener?)
    fun addObserver(listener: HostShareScreenListener?)
    fun updateParams()
    fun callAloMic()
    fun backToMeet()
    fun closeReactView()
    fun release()

    /**
     * transferScene defaults to false; Kotlin does not allow overrides to restate a default, so
     * calls made through this interface that omit it always pass false.
     */
    fun hideMessage(withAnimation: Boolean, transferScene: Boolean = false)
    fun showMoreMenu(source: String, mobileLandscape: Boolean?)
    fun showParticipantList(isFromParticipantManager: Boolean)
    fun initBottomBar(activity: Activity, container: View)
    fun getMeetingStatus(): MeetingStatus?
    fun setImmersedController(controller: ImmersedController?)
    fun getMeetingTopic(): String?
    fun requestShareState(callback: ResultCallback<Boolean>)
    fun setMirrorSwitch(isMirrorSwitchOn: Boolean)
    fun showGuideTips(anchorView: View, guideType: GuideType, mobileLandscape: Boolean)
    fun onPinClicked(mActivity: Activity, pinId: Int)
    fun showShareMenuPopupWindow(anchorView: View)
    /**
     * The CallMeAudioMode annotation marks curMode as one of that annotation's Int values, and
     * listener defaults to null when a caller leaves it out.
     */
    fun showCallmeAudioSelectDialog(activity: Activity, @CallMeAudioMode curMode: Int, listener: CallMeDialog.Listener? = null)
    fun setAllowUnmute(allow: Boolean, isAudioMuted: Boolean, isPadForbidden: Boolean)
    fun isRecording(): Boolean
    fun setHostVideoMute(isMuted: Boolean, requestByHost: Boolean)
    fun showTips(type: VCTipsNormalType)
    fun setVideoMute(videoMute: Boolean)
    fun getCurrentUser(): ByteviewUser?
    fun isSubtitleEnabled(): Boolean
    fun isHandsUp(): Boolean
    fun isTranscribing(): Boolean
    fun isQuickShareShowing(): Boolean
}
