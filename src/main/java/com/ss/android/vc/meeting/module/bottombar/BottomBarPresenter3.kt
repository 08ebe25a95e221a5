/*
 * Forwards bottom-bar requests from the meeting UI to controllers and view components owned by the
 * meeting root, and keeps no state of its own. Each method fetches one controller from
 * rootControl, or one component through rootViewControl.findComponent, and makes a single call on
 * it. When the lookup yields null, the call is skipped. Queries then fall back to a fixed default,
 * usually false or 0, though a few return true or pass null through. Listener lists, callbacks and
 * popups all live in the target controllers, so calling order matters only there, for example
 * pairing each add with its matching remove.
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
import com.ss.android.vc.entity.request.CreateDocEntityRequest
import com.ss.android.vc.entity.whiteboard.WhiteboardInfo
import com.ss.android.vc.lark.guidetips.VideoChatGuideConstants
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VCBreakoutRoomInfo
import com.ss.android.vc.meeting.module.VcRootViewControl
import com.ss.android.vc.meeting.module.bottombar.pad.PadBottomBarProvider
import com.ss.android.vc.meeting.module.breakoutroom.IBreakoutRoomControl
import com.ss.android.vc.meeting.module.callme.CallMeDialog
import com.ss.android.vc.meeting.module.chat.mvp.ChatView
import com.ss.android.vc.meeting.module.follow.CreateDocCallback
import com.ss.android.vc.meeting.module.hostsharescreen.HostShareScreenListener
import com.ss.android.vc.meeting.module.mvp.MeetingBasePresenter
import com.ss.android.vc.meeting.module.multi.whiteboard.WhiteboardContract
import com.ss.android.vc.meeting.module.myai.mvp.MyAIPanelView
import com.ss.android.vc.meeting.module.setting.SettingDialogControl
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.SubtitleHostView
import com.ss.android.vc.meeting.module.vote.VoteControl
import com.ss.android.vc.meeting.utils.MicSpeakerUtils
import com.ss.android.vc.common.utils.DeviceUtils
import com.ss.android.vc.module.inmeeting.controlpanel.base.ControlType
import com.ss.android.vc.module.inmeeting.shaderdivider.ShaderDividerControl
import com.ss.android.vc.ui.inmeeting.immersed.ImmersedController
import viewmodel.EmojiPanelState
import interpretation.InMeetingView
import kotlin.Pair
import participant.ParticipantManagerControl

/**
 * The only fields are those inherited from MeetingBasePresenter. Each lookup result is used once
 * and not kept, so every call sees whatever controller rootControl or rootViewControl returns at
 * that moment. The open members let subclasses replace individual routes.
 */
open class BottomBarPresenter3(rootControl: MeetingRootControl, rootViewControl: VcRootViewControl) : MeetingBasePresenter(rootControl, rootViewControl), BottomBarControl2 {
    override fun resetUnreadState() {
        // Resets the MyAI panel through its view component. If no such component is found, nothing
        // is reset.
        rootViewControl.findComponent(MyAIPanelView::class.java, true)?.resetPanel()
    }

    override fun isMyAiActive(): Boolean {
        // A missing MyAI control counts as disabled, so this returns false instead of failing.
        return rootControl.getMyAIControl()?.isMyAiEnabled() ?: false
    }

    override fun handleWhiteboard() {
        rootControl.getWhiteboardControl()?.handleWhiteboard()
    }

    override fun getBreakoutRoomInfo(): VCBreakoutRoomInfo? {
        return rootControl.getBreakoutRoomControl()?.getBreakoutRoomInfo()
    }

    override fun getTipPair(): Pair<Boolean, Pair<String, VcI18nKeyInfo>>? {
        // Returns null both when the MyAI control is absent and when that control reports no tip,
        // so callers cannot tell the two cases apart.
        return rootControl.getMyAIControl()?.getTipInfo()
    }

    override fun switchScene(withAnimation: Boolean, transferScene: Boolean) {
        // Both animation flags go to the module listener unchanged. Without a listener the scene
        // does not switch.
        rootControl.getModuleListener()?.switchScene(withAnimation, transferScene)
    }

    override fun getPanelItemCount(): Int {
        // Returns the room count from the breakout control, or 0 when no breakout control exists,
        // so an empty room list and a missing control look the same.
        return rootControl.getBreakoutRoomControl()?.getRoomCount() ?: 0
    }

    override fun hideToolbar() {
        rootControl.getSettingController()?.dismiss()
    }

    override fun setMuteState(isMute: Boolean, requestByHost: Boolean) {
        rootControl.getAudioVideoControl()?.setAudioMute(isMute, requestByHost)
    }

    override fun hideNetworkTip() {
        rootControl.getBreakoutRoomControl()?.stopBreakoutRooms()
    }

    override fun isFollowActive(): Boolean {
        return rootControl.getFollowControl()?.isFollowActive() ?: false
    }

    override fun refreshLayout() {
        rootControl.getAudioVideoControl()?.resetAudioState()
    }

    override fun isWebinar(): Boolean {
        // The answer comes from whether reactions are enabled on the reaction control, and is
        // false when that control is absent.
        return rootControl.getReactionControl()?.isReactionEnabled() ?: false
    }

    override fun addBreakoutListener(listener: IBreakoutRoomControl.BreakoutRoomSwitchListener) {
        // Registration is skipped when there is no breakout control, so a listener added at that
        // moment is never called back. removeBreakoutListener is likewise a no-op in that case.
        rootControl.getBreakoutRoomControl()?.addSwitchListener(listener)
    }

    override fun showLandscapeTip(source: String?, mobileLandscape: Boolean?) {
        rootControl.getBreakoutRoomControl()?.showRoomList(source, mobileLandscape)
    }

    override fun setPadProvider(provider: PadBottomBarProvider?) {
        // The provider, which may be null, is handed to the subtitle host view. Nothing happens if
        // that view is not found.
        rootViewControl.findComponent(SubtitleHostView::class.java, true)?.setBottomBarProvider(provider)
    }

    override fun isInBreakout(): Boolean {
        return rootControl.getHostShareScreenControl()?.isSharing() ?: false
    }

    override fun getMeetingTitle(): String {
        // Walks from the breakout control to its name holder and then to the room name, returning
        // the name once all three are non-null. Any null step ends with the empty string, never
        // null. For example, a holder whose getRoomName returns null yields "".
        val breakoutRoomControl = rootControl.getBreakoutRoomControl()
        if (breakoutRoomControl != null) {
            val nameHolder = breakoutRoomControl.getRoomNameHolder()
            if (nameHolder != null) {
                val title = nameHolder.getRoomName()
                if (title != null) {
                    return title
                }
            }
        }
        return ""
    }

    override fun showParticipantManager(isFromParticipantManager: Boolean) {
        rootViewControl.findComponent(ParticipantManagerControl::class.java, true)?.showPanel(isFromParticipantManager)
    }

    override fun toggleSubtitle() {
        rootViewControl.findComponent(SubtitleHostView::class.java, true)?.refreshSubtitleLayout()
    }

    override fun isInLobby(): Boolean {
        return rootControl.getBreakoutRoomControl()?.isCountdownRunning() ?: false
    }

    override fun isSpeaking(): Boolean {
        return rootControl.getBreakoutRoomControl()?.isMainRoom() ?: false
    }

    override fun showHostTip() {
        rootControl.getMyAIControl()?.refreshLiveList()
    }

    fun setToolbarMoreVisible(show: Boolean) {
        rootControl.getMoreMenuControl()?.setMoreVisible(show)
    }

    override fun showMobileMoreMenu() {
        // Opens the more menu with a null anchor and the source "mobile_more". showToolbarMore
        // instead passes "toolbar_more" with a view anchor.
        rootControl.getMoreMenuControl()?.showMoreMenu(null, "mobile_more")
    }

    override fun setLandscapeMode(value: Boolean) {
        rootControl.getAudioVideoControl()?.setAudioEnabled(value)
    }

    override fun attachToContainer(activity: Activity?, container: View?) {
        // Passes the activity and container, either of which may be null, straight to the top
        // bar's anchored menu.
        rootControl.getTopBarControl()?.showAnchoredMenu(activity, container)
    }

    override fun addListener(listener: AudiencePermissionListener) {
        rootControl.getReactionControl()?.addControlListener(listener)
    }

    override fun getBadgeCount(): Int {
        // Returns the unread chat count, or 0 without a chat control. getSortOrder returns the
        // same value.
        return rootControl.getChatControl()?.getUnreadCount() ?: 0
    }

    override fun showSettingDialog(mActivity: Activity?) {
        // The activity may be null and is forwarded as given to the settings dialog component.
        rootViewControl.findComponent(SettingDialogControl::class.java, true)?.showSettingsDialog(mActivity)
    }

    override fun hideBadge() {
        rootViewControl.findComponent(InMeetingView::class.java, true)?.restoreLayout()
    }

    override fun getControlView(type: ControlType?): View? {
        return rootControl.getTopBarControl()?.getControlView(type)
    }

    override fun addObserver(listener: HostShareScreenListener) {
        rootControl.getHostShareScreenControl()?.addShareListener(listener)
    }

    override fun updateHandsUp(isHandsUp: Boolean, isStepUp: Boolean, handsUpEmojiKey: String?, isHandsUpKeyChanged: Boolean, callback: ResultCallback<String>?) {
        // All five arguments go to the reaction control unchanged. If that control is missing, the
        // callback is never invoked, so callers waiting on it get no reply.
        rootControl.getReactionControl()?.updateHandsUp(isHandsUp, isStepUp, handsUpEmojiKey, isHandsUpKeyChanged, callback)
    }

    override fun sendReaction(reactionKey: String, location: String) {
        // Always passes false as the middle argument, so this path never sends with that flag set.
        // The location is forwarded as given.
        rootControl.getReactionControl()?.sendReaction(reactionKey, false, location)
    }

    override fun isNotesActive(): Boolean {
        return rootControl.getNotesControl()?.isNotesActive() ?: false
    }

    override fun showAnchorPopup(anchorView: View?) {
        rootControl.getReactionControl()?.showReactionMenu(anchorView)
    }

    override fun getMenuIndex(): Int {
        // Counts breakout room participants by list size. Three participants give 3, while a
        // missing control or a null list gives 0.
        val breakoutRoomControl = rootControl.getBreakoutRoomControl()
        if (breakoutRoomControl != null) {
            val breakoutRoomParticipants = breakoutRoomControl.getBreakoutRoomParticipants()
            if (breakoutRoomParticipants != null) {
                return breakoutRoomParticipants.size
            }
        }
        return 0
    }

    override fun showDividerGuide(anchor: View) {
        // Looks up ShaderDividerControl with the flag set to false, whereas hideAnchorPopup uses
        // true for the same component type.
        rootViewControl.findComponent(ShaderDividerControl::class.java, false)?.showGuide(anchor)
    }

    override fun refreshInMeetingTools() {
        rootViewControl.findComponent(InMeetingView::class.java, true)?.hideOverlay()
    }

    override fun isMirrorOn(): Boolean {
        return rootControl.getTipPanelControl()?.isShow() ?: false
    }

    override fun isVideoEnabled(): Boolean {
        return rootControl.getCompanyInfoControl()?.isEnabled() ?: false
    }

    override fun getAudioRoute(): EmojiPanelState? {
        // Returns the interpreter view model, typed as EmojiPanelState, or null when there is no
        // interpretation control.
        return rootControl.getInterpretationControl()?.getInterpreterViewModel()
    }

    override fun handleRecording() {
        rootControl.getRecordingControl()?.handleRecording()
    }

    override fun showMoreMenu() {
        rootControl.getBreakoutRoomControl()?.leaveBreakoutRoom()
    }

    override fun isSharingScreen(): Boolean? {
        // The result is nullable: null means there is no whiteboard control, which is distinct
        // from a false reported by the whiteboard control itself.
        return rootControl.getWhiteboardControl()?.isWhiteboardShared()
    }

    override fun setMuteWithToast(isMute: Boolean, requestByHost: Boolean, showToastInResponse: Boolean) {
        // setMuteState calls setAudioMute, while this method goes through the server-notifying
        // call and carries the showToastInResponse choice along.
        rootControl.getAudioVideoControl()?.notifyServerChangeLocalAudioWithToast(isMute, requestByHost, showToastInResponse)
    }

    override fun setToolbarVisible(show: Boolean) {
        rootControl.getReactionControl()?.setPanelVisible(show)
    }

    override fun refreshMenu() {
        rootControl.getCaptionControl()?.refresh()
    }

    override fun hideAnchorPopup(anchor: View) {
        rootViewControl.findComponent(ShaderDividerControl::class.java, true)?.dismissGuide(anchor)
    }

    override fun setImmersiveController(controller: ImmersedController) {
        rootControl.getImmersedView()?.setImmersedController(controller)
    }

    override fun showChatPanel(mActivity: Activity?) {
        rootViewControl.findComponent(ChatView::class.java, true)?.showChat(mActivity)
    }

    override fun isFollowLoading(): Boolean {
        // Defaults to true when no follow control exists, so a missing controller reads as still
        // loading rather than idle.
        return rootControl.getFollowControl()?.isFollowLoading() ?: true
    }

    override fun isTranscribeShowing(): Boolean {
        return rootControl.getTranscribeContentControl()?.isShowing() ?: false
    }

    override fun isPresenting(): Boolean {
        return rootControl.getVoteView()?.isVoteOpen() ?: false
    }

    override fun isMoreMenuShown(): Boolean {
        return rootControl.getAudioVideoControl()?.isMicMuted() ?: false
    }

    open fun resetAi() {
        rootControl.getMyAIControl()?.hideAllPopups()
    }

    override fun isHandsUp(): Boolean {
        return rootControl.getCaptionControl()?.isCaptionOn() ?: false
    }

    override fun getStateLiveData(): MutableLiveData<*>? {
        // Returns the room LiveData with an unknown element type, or null without a breakout
        // control. Observers must handle both.
        return rootControl.getBreakoutRoomControl()?.getRoomLiveData()
    }

    override fun clearState() {
        rootControl.getTopBarControl()?.refreshLayout()
    }

    override fun showTopBarPopup(anchorView: View?) {
        rootControl.getTopBarControl()?.showPopup(anchorView)
    }

    override fun getTitleText(): String? {
        // With company info shown, the title is the followed document's URL; otherwise the share id
        return if (isVideoEnabled()) {
            // Both branches end in a safe call, so a missing follow control, or missing latest
            // follow info, yields null whichever branch is taken.
            rootControl.getFollowControl()?.getLatestFollowInfo()?.url
        } else {
            rootControl.getFollowControl()?.getShareId()
        }
    }

    override fun queryCameraState(callback: ResultCallback<Boolean>) {
        // The callback is handed to the realtime subtitle control's support request. Without that
        // control it is never called.
        rootControl.getRealtimeSubtitleControl()?.requestSubtitleSupport(callback)
    }

    override fun getSortOrder(): Int? {
        // The declared type is nullable, but the fallback to 0 means this never returns null.
        return rootControl.getChatControl()?.getUnreadCount() ?: 0
    }

    override fun createDocument(type: CreateDocEntityRequest.CreateDocType?, callback: CreateDocCallback?) {
        // If there is no follow control, no document is created and the callback is never called.
        rootControl.getFollowControl()?.createDoc(type, callback)
    }

    override fun setAudioState(isMuted: Boolean, isInit: Boolean) {
        // Sends only the UI-change audio notification. Compare setMuteWithToast, which uses the
        // server-notifying path.
        rootControl.getAudioVideoControl()?.notifyUIChangeLocalAudio(isMuted, isInit)
    }

    override fun isHostControlEnabled(): Boolean {
        return rootControl.getReactionControl()?.isWebinarMode() ?: false
    }

    override fun isCallMeEnabled(): Boolean {
        return rootControl.getBreakoutRoomControl()?.isAutoMode() ?: false
    }

    override fun setMirrorSwitch(isMirrorSwitchOn: Boolean) {
        rootControl.getSettingController()?.setMirrorSwitch(isMirrorSwitchOn)
    }

    override fun showToolbarMore(anchorView: View?) {
        // Opens the more menu from the given anchor, tagged with the source "toolbar_more".
        rootControl.getMoreMenuControl()?.showMoreMenuFrom("toolbar_more", anchorView)
    }

    override fun showGuideTip(anchorView: View, guideType: VideoChatGuideConstants.GuideType, mobileLandscape: Boolean) {
        rootControl.getGuideTipControl()?.showGuideTip(anchorView, guideType, mobileLandscape)
    }

    override fun hideTopBarPopup() {
        rootControl.getTopBarControl()?.hidePopup()
    }

    override fun onBreakoutEnd() {
        rootControl.getMyAIControl()?.handleBreakoutEnd()
    }

    override fun dismissAllPopups() {
        // Hides popups only by setting the follow control's popup visibility to false. Popups
        // owned by other controllers stay as they are.
        rootControl.getFollowControl()?.setPopupsVisible(false)
    }

    override fun isInMeeting(): Boolean {
        return rootControl.getStreamControl()?.isInMeeting() ?: false
    }

    override fun refreshShareState() {
        rootControl.getWhiteboardControl()?.refreshShareState()
    }

    override fun removeObserver(listener: HostShareScreenListener) {
        rootControl.getHostShareScreenControl()?.removeShareListener(listener)
    }

    override fun showStopShareTip() {
        rootControl.getHostShareScreenControl()?.confirmStartShare()
    }

    override fun showPinDialog(mActivity: Activity?, pinId: Int) {
        // The pin id and activity pass unchanged to the settings dialog component's pin dialog.
        rootViewControl.findComponent(SettingDialogControl::class.java, true)?.showPinDialog(mActivity, pinId)
    }

    override fun getWhiteboardInfo(): WhiteboardInfo? {
        return rootControl.getWhiteboardControl()?.getWhiteboardInfo()
    }

    override fun showSharePopup(anchorView: View) {
        rootViewControl.findComponent(MyAIPanelView::class.java, true)?.showPopupAt(anchorView, true)
    }

    override fun isStreamActive(): Boolean {
        return rootControl.getStreamControl()?.isActive() ?: false
    }

    override fun isFullScreen(): Boolean {
        return rootControl.getFollowControl()?.isFullScreen() ?: false
    }

    override fun showCallmeAudioSelectDialog(activity: Activity?, curMode: Int, listener: CallMeDialog.CallMeListener?) {
        rootControl.getCallMeControl()?.showAudioSelectDialog(activity, curMode, listener)
    }

    override fun resetLayout() {
        rootControl.getMoreMenuControl()?.resetLayout()
    }

    override fun removeBreakoutListener(listener: IBreakoutRoomControl.BreakoutRoomSwitchListener) {
        rootControl.getBreakoutRoomControl()?.removeSwitchListener(listener)
    }

    override fun exitFullScreen() {
        // Shows the MyAI panel popup with the fixed arguments true and 0.
        rootViewControl.findComponent(MyAIPanelView::class.java, true)?.showPopup(true, 0)
    }

    override fun queryBreakoutRoomState(callback: IBreakoutRoomControl.BreakoutRoomStateCallback?) {
        rootControl.getBreakoutRoomControl()?.requestRoomState(callback)
    }

    override fun getMemberCount(): Int {
        // Calls findComponent without the flag argument used elsewhere. Returns the live chat
        // status, or 0 when no ChatView is found.
        return rootViewControl.findComponent(ChatView::class.java)?.getLiveChatStatus() ?: 0
    }

    override fun triggerToolbarAction() {
        rootControl.getToolbarActionControl()?.trigger()
    }

    override fun hideHostTip() {
        rootViewControl.findComponent(MyAIPanelView::class.java, true)?.onPanelReady()
    }

    override fun isStreamReady(): Boolean {
        return rootControl.getStreamControl()?.isReady() ?: false
    }

    override fun setPadPermissions(allow: Boolean, isAudioMuted: Boolean, isPadForbidden: Boolean) {
        // The three audio permission flags go unchanged to the immersed view. Without that view,
        // no permission state is updated.
        rootControl.getImmersedView()?.updateAudioPermission(allow, isAudioMuted, isPadForbidden)
    }

    override fun isCameraOn(): Boolean {
        return rootControl.getBreakoutRoomControl()?.isInRoom() ?: false
    }

    override fun hideMoreMenu() {
        rootControl.getNotesControl()?.hide()
    }

    override fun isRecording(): Boolean {
        return rootControl.getRecordingControl()?.isRecording() ?: false
    }

    override fun isSceneTransferring(): Boolean {
        // Returns false when there is no module listener, so a transfer is only reported while a
        // listener exists to answer.
        return rootControl.getModuleListener()?.isTransferring() ?: false
    }

    override fun isBreakoutActive(): Boolean {
        return rootControl.getVoteView()?.isVoteStarted() ?: false
    }

    override fun setHostMuted(isMuted: Boolean, requestByHost: Boolean) {
        // Routes to setVideoMute on the audio-video control and passes requestByHost through.
        rootControl.getAudioVideoControl()?.setVideoMute(isMuted, requestByHost)
    }

    override fun addVoteListener(listener: VoteControl.VoteControlListener) {
        rootControl.getVoteView()?.addVoteStatisticListener(listener)
    }

    override fun isCaptionEnabled(): Boolean {
        return rootControl.getCaptionControl()?.isEnabled() ?: false
    }

    override fun getHandsUpState(): Boolean? {
        // Returns null when no whiteboard control exists. Otherwise it returns the whiteboard's
        // own closed state.
        val whiteboard = rootControl.getWhiteboardControl()
        return whiteboard?.isWhiteboardClosed()
    }

    override fun isHandUpAllowed(): Boolean {
        return rootControl.getBreakoutRoomControl()?.isRoomSwitching() ?: false
    }

    open fun refreshAiAssistant() {
        rootControl.getMyAIControl()?.dismissMenu()
    }

    override fun showTipsInfo(type: VCTipsNormalType) {
        rootControl.getTipsInfoControl()?.showTips(type)
    }

    override fun setVideoMuted(isMuted: Boolean, isInit: Boolean) {
        // Forwards isInit together with the mute state to the UI-change video notification.
        // setVideoMute below calls setVideoMuteUi with the state alone.
        rootControl.getAudioVideoControl()?.notifyUIChangeLocalVideo(isMuted, isInit)
    }

    override fun isLiveStreaming(): Boolean? {
        return rootControl.getWhiteboardControl()?.isWhiteboardReady()
    }

    override fun removeVoteListener(listener: VoteControl.VoteControlListener) {
        rootControl.getVoteView()?.removeVoteStatisticListener(listener)
    }

    override fun isFollowSharing(): Boolean {
        return rootControl.getFollowControl()?.isSharing() ?: false
    }

    override fun isRecordingEnabled(): Boolean {
        return rootControl.getRecordStateControl()?.isEnabled() ?: false
    }

    override fun setVideoMute(videoMute: Boolean) {
        rootControl.getAudioVideoControl()?.setVideoMuteUi(videoMute)
    }

    override fun getHostUser(): ByteviewUser? {
        // Returns the current user from the current-user control, or null when that control is
        // missing.
        return rootControl.getCurrentUserControl()?.getCurrentUser()
    }

    override fun stopSharing() {
        rootControl.getHostShareScreenControl()?.stopShare()
    }

    override fun stopFollow() {
        rootControl.getFollowControl()?.stopFollow()
    }

    override fun onLeave() {
        rootControl.getMyAIControl()?.clearPendingTips()
    }

    override fun removeListener(listener: AudiencePermissionListener) {
        rootControl.getReactionControl()?.removeControlListener(listener)
    }

    override fun isFollowMode(): Boolean {
        // Like isFollowLoading, this defaults to true when the follow control is missing.
        return rootControl.getFollowControl()?.isFollowMode() ?: true
    }

    override fun getDisplayMode(): Int {
        return rootControl.getVoteView()?.getVotedCount() ?: 0
    }

    override fun isRoomSwitchEnabled(): Boolean {
        // Defaults to true without a breakout control, so switching reads as enabled when no
        // control answers. Most other queries here default to false.
        return rootControl.getBreakoutRoomControl()?.isSwitchEnabled() ?: true
    }

    /** What the bar presenter over this route reads, answered from the meeting's state. */
    private val barRouter: BottomBarRouter? get() = rootViewControl.findViewControl(BottomBarRouter::class.java)

    override fun isPadMode(): Boolean = DeviceUtils.isPad()
    override fun getUnmuteState(): Boolean? = rootControl.getSession().getVideoChat()?.getVideoChatSettings()?.getAllowPartiUnMute()
    override fun getVoteState(): Boolean? = rootControl.getVoteView()?.isVoteStarted()
    override fun isVoteActive(): Boolean = getVoteState() == true
    override fun isReactionEnabled(): Boolean = barRouter?.isReactionEnabled() ?: false
    override fun isAudioOn(): Boolean = barRouter?.isAudioOn() ?: false
    override fun isLocked(): Boolean = rootControl.getMeetingFacade().isLocked()
    override fun isMicEnabled(): Boolean = rootControl.getSession().isAudioEnabled() && !MicSpeakerUtils.isMicSpeakerForbidden()
    override fun isRecordingStarted(): Boolean = isRecording()
    override fun isShareActive(): Boolean = barRouter?.isShareActive() ?: false
}
