/*
 * The meeting screen's bottom bar router: mic, camera, hands up and share go to the meeting
 * session, its RTC engine and screen-share capture; panels, popups, tips and badges are kept here
 * and shown through the bar's presenter and view control.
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
import com.ss.android.vc.meeting.module.vote.VoteViewControl
import com.ss.android.vc.entity.vote.MeetingVoteInfo
import com.ss.android.vc.module.inmeeting.controlpanel.base.ControlType
import com.ss.android.vc.ui.inmeeting.immersed.ImmersedController
import viewmodel.EmojiPanelState
import com.ss.android.lark.utils.LarkContext
import com.ss.android.vc.common.utils.DeviceUtils
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.meeting.model.MeetingStatusUtil
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.audio.MeetingAudioManager
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade
import com.ss.android.vc.meeting.utils.MicSpeakerUtils
import com.ss.android.vc.meeting.utils.StringResolver
import meeting.MeetingSession
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the bar's UI state (panels, popups, tips, badge, mirror, landscape) in its own fields and
 * forwards media and meeting calls to the session, the facade and the root's sub-controls.
 * presenter and viewControl stay null until attach, and every call that goes through them is a
 * no-op before then. attach and detach must come in pairs, so the share and vote listeners it
 * registers are removed again.
 */
class MeetingBottomBarRouter(
    private val rootControl: MeetingRootControl,
    private val session: MeetingSession,
    private val facade: MeetingFacade
) : BottomBarRouter {
    /**
     * Set only by attach. Because each use is a safe call, presenter updates are skipped until
     * attach.
     */
    private var presenter: BottomBarView.Presenter? = null
    private var viewControl: BaseBottomBarViewControl? = null
    /**
     * A copy-on-write list lets a listener add or remove itself during onVoteChanged without
     * breaking the forEach in voteInfoListener, because iteration runs over a snapshot.
     */
    private val voteListeners = CopyOnWriteArrayList<VoteControl.VoteListener>()
    /**
     * Keyed by ControlType?: the null key holds the container given to attachContainer, and the
     * other keys hold placeholder views that getControlView creates.
     */
    private val controlViews = HashMap<ControlType?, View>()
    private val stateLiveData = MutableLiveData<Any>()
    /**
     * False blocks an unmute the user asks for; only updateUnmutePermission changes it.
     */
    var unmuteAllowed = true
        private set
    /**
     * badgeCount keeps counting while the badge is hidden. getBadgeCount reports it only when
     * badgeShown is true, and resetUnreadState clears both.
     */
    private var badgeCount = 0
    private var badgeShown = false
    var chatPanelShown = false
        private set
    private var moreMenuShown = false
    var reactionPanelShown = false
        private set
    var lastReaction: String? = null
        private set
    var landscape = false
        private set
    var miniWindowShowing = false
        private set
    var activityPaused = false
        private set
    var mirrorOn = false
        private set
    var toolbarMoreVisible = true
        private set
    var messageShown = true
        private set
    var networkTipShown = false
        private set
    var stopShareTipShown = false
        private set
    var guideTip: GuideType? = null
        private set
    var popupAnchor: View? = null
        private set
    var padProvider: PadBottomBarProvider? = null
        private set
    var immersedController: ImmersedController? = null
        private set
    var normalTip: VCTipsNormalType? = null
        private set
    var left = false
        private set
    var recordingBannerShown = false
        private set

    /**
     * These getters read the session again on every access instead of caching a value, so each
     * call uses whatever the session returns at that moment.
     */
    private val settings get() = session.getParticipantSettings()
    private val rtc get() = session.getByteRtc()
    private val shareControl get() = session.getHostShareScreenControl()
    /**
     * Held in one field so the instance detach removes is the same one attach added.
     */
    private val shareListener = HostShareScreenListener { sharing -> presenter?.setSharingState(sharing) }
    /** Each change of the meeting's vote reaches the bar's vote listeners. */
    private val voteInfoListener = object : VoteViewControl.VoteInfoChangedListener {
        override fun onVoteInfoChanged(voteInfo: MeetingVoteInfo?) = voteListeners.forEach { it.onVoteChanged() }
    }

    /** The presenter hears mute, camera, hands-up and share changes; the view control is refreshed. */
    fun attach(presenter: BottomBarView.Presenter, viewControl: BaseBottomBarViewControl) {
        this.presenter = presenter
        this.viewControl = viewControl
        // Registers with the share control and the root's VoteControl. If either is absent, that
        // feed is simply not wired.
        shareControl?.addShareListener(shareListener)
        rootControl.find(VoteControl::class.java)?.addVoteInfoChangedListener(voteInfoListener)
    }

    /** The screen went: the meeting's share and vote no longer reach this bar. */
    fun detach() {
        // Removes the exact instances attach added. Without this, the meeting's share and vote
        // controls would keep calling into this router after the screen is gone.
        shareControl?.removeShareListener(shareListener)
        rootControl.find(VoteControl::class.java)?.removeVoteInfoChangedListener(voteInfoListener)
    }

    /** Mutes or unmutes the local mic on the participant's settings and the RTC engine; the bar shows it. An unmute without permission is refused. */
    override fun setMicMuteState(isMuted: Boolean, requestByHost: Boolean) {
        // Muting always passes. An unmute is dropped only when permission is off and the host did
        // not ask. Example: after updateUnmutePermission(false, …), setMicMuteState(false, false)
        // returns here and nothing changes, while setMicMuteState(false, true) goes through.
        if (!isMuted && !unmuteAllowed && !requestByHost) return
        // The settings are written first, then the RTC engine, then the bar UI, so the bar shows
        // the state already applied; settings may be null, but rtc is called without a null check.
        settings?.setMicrophoneMuted(isMuted)
        rtc.setMute(isMuted)
        presenter?.setMicMuted(isMuted)
    }

    /**
     * Each of these funnels into setMicMuteState, so all of them pass through the same unmute
     * gate.
     */
    override fun setMuteState(isMute: Boolean, requestByHost: Boolean) = setMicMuteState(isMute, requestByHost)
    override fun setMuteWithToast(isMute: Boolean, requestByHost: Boolean, showToastInResponse: Boolean) = setMicMuteState(isMute, requestByHost)
    override fun setAudioState(isMuted: Boolean, isInit: Boolean) = setMicMuteState(isMuted, isInit)

    override fun updateUnmutePermission(allow: Boolean, isAudioMuted: Boolean, isPadForbidden: Boolean) {
        // A pad-level ban overrides the grant. Example: allow=true with isPadForbidden=true gives
        // unmuteAllowed=false.
        unmuteAllowed = allow && !isPadForbidden
        // The forced mute passes requestByHost=true. It would pass the gate anyway, since muting
        // is never blocked.
        if (!unmuteAllowed || isAudioMuted) setMicMuteState(true, true)
    }

    /** Turns the local camera on or off on the participant's settings and the RTC engine; the bar shows it. */
    override fun setVideoMuted(isMuted: Boolean, isInit: Boolean) {
        // The camera has no permission gate, unlike the mic. The order of settings, RTC and then
        // presenter matches setMicMuteState.
        settings?.setCameraMuted(isMuted)
        rtc.muteLocalVideo(isMuted)
        presenter?.setCameraMuted(isMuted)
    }

    override fun setVideoMute(videoMute: Boolean) = setVideoMuted(videoMute, false)
    /**
     * "== false" makes missing settings read as off: a null result is neither true nor false.
     */
    override fun isAudioOn(): Boolean = settings?.isMicrophoneMuted() == false
    override fun isCameraOn(): Boolean = settings?.isCameraMuted() == false
    override fun isVideoEnabled(): Boolean = isCameraOn()
    override fun queryCameraState(callback: ResultCallback<Boolean>) = callback.onSuccess(isCameraOn())

    /** Raises or lowers the local hand in this meeting; the bar and the reaction view show it and the callback gets the emoji key. */
    override fun updateHandsUp(isHandsUp: Boolean, isStepUp: Boolean, handsUpEmojiKey: String?, isHandsUpKeyChanged: Boolean, callback: ResultCallback<String>?) {
        // The hands-up flag is stored per creating id through StringResolver, and isHandsUp reads
        // it from the same place.
        StringResolver.setHandsUp(facade.getCreatingId(), isHandsUp)
        // The reaction controller gets a null callback, so the caller's callback below does not
        // wait for it.
        facade.getReactionController()?.updateHandsUp(isHandsUp, isStepUp, handsUpEmojiKey, isHandsUpKeyChanged, null)
        presenter?.setHandsUpState(isHandsUp)
        // The caller's callback fires at once and always as success, with the emoji key or "".
        callback?.onSuccess(handsUpEmojiKey ?: "")
    }

    override fun isHandsUp(): Boolean = StringResolver.isHandsUp(facade.getCreatingId())
    /**
     * True for a webinar attendee, and otherwise whenever the local user is not the host. Example:
     * a host who is not an attendee gets false.
     */
    override fun isHandUpAllowed(): Boolean = facade.getMeetingRole() == ParticipantMeetingRole.WEBINAR_ATTENDEE || !facade.isLocalHost()
    override fun isReactionEnabled(): Boolean = facade.getMeetingRole() != ParticipantMeetingRole.WEBINAR_ATTENDEE

    override fun sendReaction(reactionKey: String, location: String) {
        // Stored before sending, so getAudioRoute reports this key even if no reaction control
        // exists to send it.
        lastReaction = reactionKey
        rootControl.getReactionControl()?.sendReaction(reactionKey, false, location)
    }

    override fun getAudioRoute(): EmojiPanelState = EmojiPanelState(reactionPanelShown, lastReaction)
    override fun hideReactionPanel() { reactionPanelShown = false }

    override fun stopScreenShare() {
        shareControl?.stopScreenShare()
        // The bar is set to not sharing right away, without waiting for the share listener.
        presenter?.setSharingState(false)
    }

    override fun addObserver(listener: HostShareScreenListener) { shareControl?.addShareListener(listener) }
    override fun removeObserver(listener: HostShareScreenListener) { shareControl?.removeShareListener(listener) }
    override fun isSharingScreen(): Boolean = shareControl?.isSharing() == true
    /**
     * True for a share from this device, or for any other share that MeetingStatusUtil sees in the
     * meeting.
     */
    override fun isShareActive(): Boolean = isSharingScreen() || MeetingStatusUtil.isAnyShareActive(facade)
    override fun isSharingCamera(): Boolean = facade.isVideoSharing()
    override fun refreshShareState() { presenter?.setSharingState(isSharingScreen()) }
    override fun showStopShareTip() { stopShareTipShown = true }
    override fun hideStopShareTip() { stopShareTipShown = false }

    override fun addListener(listener: AudiencePermissionListener) { rootControl.getReactionControl()?.addControlListener(listener) }
    override fun removeListener(listener: AudiencePermissionListener) { rootControl.getReactionControl()?.removeControlListener(listener) }
    override fun addBreakoutListener(listener: IBreakoutRoomControl.BreakoutRoomSwitchListener) { rootControl.getBreakoutRoomControl()?.addSwitchListener(listener) }
    override fun removeBreakoutListener(listener: IBreakoutRoomControl.BreakoutRoomSwitchListener) { rootControl.getBreakoutRoomControl()?.removeSwitchListener(listener) }
    /**
     * Answers at once with the current info, which may be null when there is no breakout control
     * or it has no info.
     */
    override fun fetchBreakoutRoomInfo(callback: IBreakoutRoomControl.BreakoutRoomInfoCallback?) { callback?.onBreakoutRoomInfo(getBreakoutRoomInfo()) }
    override fun getBreakoutRoomInfo(): VCBreakoutRoomInfo? = rootControl.getBreakoutRoomControl()?.getBreakoutRoomInfo()
    override fun isInBreakoutRoom(): Boolean = facade.isInBreakoutRoom()
    override fun isInBreakout(): Boolean = facade.isInBreakoutRoom()
    override fun isInGroupBreakout(): Boolean = facade.isInBreakoutRoom()
    override fun isRemoveBreakoutRoomTipOn(): Boolean = false
    override fun onBreakoutEnd() { presenter?.refreshBottomBar() }
    /**
     * addIfAbsent keeps a listener from being registered twice, so one vote change reaches it
     * once.
     */
    override fun addVoteListener(listener: VoteControl.VoteListener) { voteListeners.addIfAbsent(listener) }
    override fun removeVoteListener(listener: VoteControl.VoteListener) { voteListeners.remove(listener) }
    /** A vote is in progress for the local user to take part in. */
    override fun isSelfVoting(): Boolean = rootControl.getVoteView()?.isVoteStarted() == true

    override fun isWebinar(): Boolean = MeetingStatusUtil.isWebinarMode(facade)
    override fun isInMeeting(): Boolean = facade.isOnTheCall()
    override fun isLocked(): Boolean = facade.isLocked()
    /**
     * Only the MEETING_RECORDING status counts. Every other status, including null, gives false.
     */
    override fun isRecording(): Boolean = facade.getRecordingStatus() == InMeetingData.RecordMeetingData.RecordingStatus.MEETING_RECORDING
    override fun isRecordingStarted(): Boolean = isRecording()
    override fun isLiveStreaming(): Boolean = facade.isLiveStreaming()
    override fun isLiveEnabled(): Boolean? = facade.getViewModel()?.isLiveEnabled()
    override fun isTranscribing(): Boolean = facade.isTranscribing()
    override fun isPresenting(): Boolean = facade.isPresenting()
    /**
     * Reconnecting here simply means the RTC connection is not up.
     */
    override fun isReconnecting(): Boolean = !facade.isRtcConnected()
    override fun isHostControlEnabled(): Boolean = facade.isLocalHost() || facade.isCoHostOfMeeting()
    override fun isMyAiActive(): Boolean? = rootControl.getMyAiView()?.isMyAiEnabled()
    /**
     * True only when the active speaker equals the local user. A missing calculator or speaker
     * gives false.
     */
    override fun isSpeaking(): Boolean = facade.getActiveSpeakerCalculator()?.getSpeaker()?.let { it == facade.getLocalUser() } ?: false
    override fun isSceneTransferring(): Boolean = false
    override fun getWhiteboardInfo(): WhiteboardInfo? = rootControl.getWhiteboardContract()?.getWhiteboardInfo()
    override fun getHostUser(): ByteviewUser = rootControl.getHostControl()?.getHostUser() ?: facade.getVideoChat()?.getMeetingOwner() ?: facade.getLocalUser()
    override fun getMeetingTitle(): String = facade.getMeetingSubject() ?: ""
    /**
     * The meeting name is preferred, then the subject, and finally "".
     */
    override fun getTitleText(): String = facade.getMeetingName() ?: getMeetingTitle()
    override fun getDisplayMode(): Int = facade.getDisplayMode()?.ordinal ?: 0
    override fun getVCAudioRoute(): Int = MeetingAudioManager.getInstance().getType().ordinal
    /** -1 while a phone call holds the audio, else the meeting's audio route. */
    override fun getAudioRouteWithPhone(): Int = if (MicSpeakerUtils.isInUse()) -1 else getVCAudioRoute()
    override fun getDisabledTipInfo(): Pair<Boolean, Pair<String, VcI18nKeyInfo>>? = null
    override fun getSortOrder(): Int? = null
    override fun getStateLiveData(): MutableLiveData<*> = stateLiveData
    /**
     * Observers of getStateLiveData receive null. Because setting value is used, this has to run
     * on the main thread.
     */
    override fun clearState() { stateLiveData.value = null }
    override fun createDocument(type: CreateDocType?, callback: CreateDocCallback?) {
        // A null callback means nothing is done. A null type, or no follow control (the safe call
        // gives null), reports onFailure(-1).
        if (callback == null) return
        if (type == null) callback.onFailure(-1) else rootControl.getFollowControl()?.createDoc(type, callback) ?: callback.onFailure(-1)
    }

    override fun isChatPanelShow(): Boolean = chatPanelShown
    override fun resetUnreadState() {
        badgeCount = 0
        badgeShown = false
    }
    /**
     * Each call adds one, even while shown. Example: show, show, hide, show gives a count of 3,
     * and getBadgeCount reads 0 only while hidden.
     */
    override fun showBadge() { badgeShown = true; badgeCount++ }
    override fun hideBadge() { badgeShown = false }
    override fun getBadgeCount(): Int = if (badgeShown) badgeCount else 0
    override fun showMoreMenu() { moreMenuShown = true; viewControl?.showMoreDialog() }
    override fun isMoreMenuShown(): Boolean = moreMenuShown
    /**
     * 1 while the more menu is marked shown, and 0 otherwise.
     */
    override fun getMenuIndex(): Int = if (moreMenuShown) 1 else 0
    /**
     * The flag becomes the Int that showParticipantManage takes: 1 when true and 0 when false.
     */
    override fun showParticipantManager(isFromParticipantManager: Boolean) { viewControl?.showParticipantManage(if (isFromParticipantManager) 1 else 0) }
    /**
     * The flags are reset before the view control hides the panels, so state queries read closed
     * even if the view control is missing.
     */
    override fun closeAllPanels() {
        chatPanelShown = false
        moreMenuShown = false
        reactionPanelShown = false
        viewControl?.hideAllPanels()
    }
    override fun hideAllInMeetingTools() = closeAllPanels()
    override fun closeControlPanel() = closeAllPanels()
    override fun closeSettingsPanel() { viewControl?.dismissDialogs() }
    /**
     * This only resets flags and the anchor; it does not touch the view control, and
     * chatPanelShown stays as it was.
     */
    override fun dismissAllPopups() { popupAnchor = null; moreMenuShown = false; reactionPanelShown = false }
    override fun showPopupAt(anchorView: View?) { popupAnchor = anchorView }
    override fun showBottomPopup(anchorView: View?) { popupAnchor = anchorView }
    override fun showMorePopup(anchorView: View?) { popupAnchor = anchorView; moreMenuShown = true }
    override fun showAnchorAt(anchor: View) { popupAnchor = anchor }
    override fun showAnchorPopup(anchorView: View) { popupAnchor = anchorView }
    /**
     * Identity comparison: a hide call for a different anchor leaves the current popup anchor in
     * place.
     */
    override fun hideAnchorPopup(anchor: View) { if (popupAnchor === anchor) popupAnchor = null }
    override fun showGuideTip(anchorView: View, guideType: GuideType, mobileLandscape: Boolean) { guideTip = guideType }
    override fun hideGuideTip() { guideTip = null }
    /**
     * A null mobileLandscape is treated as false, which also clears the landscape flag.
     */
    override fun showLandscapeTip(source: String?, mobileLandscape: Boolean?) { landscape = mobileLandscape == true }
    override fun showNormalTips(type: VCTipsNormalType) { normalTip = type }
    override fun dismissTips() { normalTip = null; guideTip = null }
    override fun showNetworkTip() { networkTipShown = true }
    override fun hideNetworkTip() { networkTipShown = false }
    override fun showRecordingBanner() { recordingBannerShown = true }
    override fun hideMessage(withAnimation: Boolean, transferScene: Boolean) { messageShown = false }
    override fun resetRecorderState() { viewControl?.onRecordingStart() }
    override fun showPinDialog(mActivity: Activity?, pinId: Int) { viewControl?.showParticipantManage(pinId) }
    override fun showCallMeDialog(activity: Activity?, curMode: Int, listener: CallMeDialog.Listener?) { rootControl.getCallMeControl()?.showAudioSelectDialog(activity, curMode, listener) }

    override fun refreshBottomBar() { viewControl?.refreshBottomBar() }
    override fun refreshToolbar() { viewControl?.refreshToolbarItems() }
    override fun refreshMenu() { viewControl?.refreshMoreItems() }
    override fun refreshLayout() { viewControl?.updateViewState() }
    override fun setToolbarMoreVisible(show: Boolean) { toolbarMoreVisible = show }
    override fun resetAi() { rootControl.getMyAiView()?.hideAllPopups() }
    override fun refreshAiAssistant() { rootControl.getMyAiView()?.dismissMenu() }

    override fun onMiniWindowShowing(show: Boolean) { miniWindowShowing = show }
    override fun isActivityPause(): Boolean = activityPaused
    override fun onActivityResumed(mActivity: Activity?) { activityPaused = false }
    /**
     * Pad landscape needs both a pad device and the landscape flag set by setLandscapeMode or
     * showLandscapeTip.
     */
    override fun isPadLandscape(): Boolean = DeviceUtils.isPad() && landscape
    override fun setLandscapeMode(landscape: Boolean) { this.landscape = landscape }
    override fun enterFullScreen(mActivity: Activity?) { viewControl?.setBottomBarVisible(false) }
    /**
     * A null container is ignored. Otherwise it replaces any earlier one under the null key, so
     * getControlView(null) returns it.
     */
    override fun attachContainer(activity: Activity?, container: View?) { container?.let { controlViews[null] = it } }
    /**
     * Each missing type gets one plain View, built on the activity or else the application
     * context, and the same instance is returned on later calls.
     */
    override fun getControlView(type: ControlType?): View = controlViews.getOrPut(type) { View(rootControl.getActivity() ?: LarkContext.getApplication()) }
    override fun setPadProvider(provider: PadBottomBarProvider?) { padProvider = provider }
    override fun setImmersiveController(controller: ImmersedController) { immersedController = controller }
    override fun isMirrorOn(): Boolean = mirrorOn
    override fun setMirrorSwitch(isMirrorSwitchOn: Boolean) { mirrorOn = isMirrorSwitchOn }

    /** The local user leaves: the bar's panels close and the screen finishes. */
    override fun onLeave() {
        // The flag is set and the panels are closed before the activity finishes, so state reads
        // during teardown already see the meeting as left.
        left = true
        closeAllPanels()
        rootControl.getActivity()?.finish()
    }
}
