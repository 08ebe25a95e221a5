/*
 * Serves as the presenter for the in-meeting bottom toolbar, sitting between the view control, the
 * control, the router and the shared meetingService. Most methods follow one of three paths. Some
 * read meeting state through meetingService and its nested models, returning a fixed default when
 * any link in the chain is null. Some push UI changes to viewControl, or do nothing when it is
 * null. The rest forward actions and lifecycle events to control or to the RTC engine. The class
 * keeps no state of its own, and each listener add method has a matching remove method.
 */
package com.ss.android.vc.meeting.module.bottombar

import android.app.Activity
import android.content.Context
import android.view.View
import callback.ResultCallback
import com.ss.android.vc.common.log.VcLogger
import com.ss.android.vc.entity.AdminSettings
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.ParticipantRole
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.VideoChatSIPSetting
import com.ss.android.vc.meeting.framework.manager.MeetingUtil
import com.ss.android.vc.meeting.framework.meeting.ByteRtc
import com.ss.android.vc.meeting.framework.meeting.DisplayMode
import com.ss.android.vc.meeting.model.FollowModel
import com.ss.android.vc.meeting.model.FollowNotifier
import com.ss.android.vc.meeting.model.LobbyData
import com.ss.android.vc.meeting.model.MeetingModel
import com.ss.android.vc.meeting.model.MeetingSpecificData
import com.ss.android.vc.meeting.model.MeetingStatusUtil
import com.ss.android.vc.meeting.module.callme.CallMeHelper
import com.ss.android.vc.meeting.module.lobby.pb.VCLobbyParticipant
import com.ss.android.vc.meeting.module.mvp.BaseMeetingPresenter
import com.ss.android.vc.meeting.module.mvptemp.MeetingViewModel
import com.ss.android.vc.meeting.module.preview.PreviewHelper
import com.ss.android.vc.meeting.utils.BluetoothPermissionUtils
import com.ss.android.vc.meeting.utils.ParticipantUtil
import com.ss.android.vc.meeting.utils.StringResolver
import com.ss.android.vc.module.inmeeting.controlpanel.repo.PanelRepo
import confirmdialog.ConfirmDialog
import event.RtcJoinEvent
import featuregate.FeatureGate
import meeting.MeetingSession
import java.util.concurrent.ConcurrentHashMap

/**
 * 工具栏 - presenter层
 */
abstract class BottomBarPresenter<ControlT : BottomBarControl, ViewControlT : BaseBottomBarViewControl, RouterT : BottomBarRouter?>
    (control: ControlT, viewControl: ViewControlT, router: RouterT) :
    BaseMeetingPresenter<ControlT, ViewControlT, RouterT>(control, viewControl, router),
    BottomBarView.Presenter, BottomBarFunctionContract.Callback {

    /**
     * Returns the whole meeting model from meetingService.getMeetingData(), which is null when the
     * service holds no data.
     */
    override fun getRoomLobby(): MeetingModel? {
        return  meetingService.getMeetingData()
    }

    /**
     * Answers with the service's audio-enabled flag; nothing else is read.
     */
    override fun isTranscribing(): Boolean {
        return meetingService.isAudioEnabled()
    }

    /**
     * Returns 0L when the meeting model or its inner model is missing, so a missing model cannot
     * be told apart from a stored start time of zero.
     */
    override fun getStartTime(): Long {
        return meetingService.meetingModel?.model?.startTime ?: 0L
    }

    /**
     * The warning logs the total participant count and the threshold from the call controller's
     * config. The comparison below uses meetingData's threshold and only online participants, so
     * the logged numbers can differ from the ones actually compared.
     */
    override fun isAudioPretested(): Boolean {
        VcLogger.w(getTAG(), "[isLargeMeeting]",
            "participants size: ${meetingService.videoChat?.participants?.size ?: 0}, " +
            "largeMeetingShareNoticeThreshold: ${meetingService.callController.configLiveData.value()?.largeMeetingShareNoticeThreshold ?: 80}")
        // When meetingData has no threshold the fallback is 80: with 79 online participants the
        // result is false, and with 80 it is true, because the test is >=.
        val threshold = meetingService.meetingData?.shareNoticeThreshold ?: 80
        // Filtering before counting means participants in the list who are not online do not count
        // toward the threshold.
        val participants = ParticipantUtil.filterOnline(meetingService.participants)
        return participants.size >= threshold
    }

    /**
     * Does nothing when the RTC engine has not been created, so a token passed before then is
     * dropped, not kept.
     */
    override fun bindToken(tokenStr: String) {
        meetingService.byteRtc?.setToken(tokenStr)
    }

    override fun getLobbyData(): LobbyData? = meetingService.meetingModel.lobbyData

    /**
     * Forwards visibility to the view control; when there is no view the request is ignored, not
     * queued.
     */
    override fun setBottomBarShown(canShow: Boolean) {
        if (viewControl != null) {
            viewControl.setBottomBarVisible(canShow)
        }
    }

    override fun onOrientationChange(activity: Activity?, isLandscape: Boolean) {
        this.control.onOrientationChange(activity, isLandscape)
    }

    override fun resetAudio() {
        this.control?.resetAudio()
    }

    /**
     * Returns a new empty ArrayList when the model is absent, so the result is never null.
     */
    override fun getParticipants(): List<Participant> {
        return meetingService.meetingModel?.model?.participants ?: ArrayList<Participant>()
    }

    /**
     * Changes only the mic icon on the view; the audio state itself is not touched here.
     */
    override fun setMicMuted(isMuted: Boolean) {
        if (viewControl != null) {
            viewControl.setMicMuteUi(isMuted)
        }
    }

    override fun isRecordingBanner(): Boolean = this.control.isRecordingBanner()

    /**
     * Clears the banner held in lobbyData; nothing happens when the meeting model or lobbyData is
     * null.
     */
    override fun hideRecordingBanner() {
        meetingService.meetingModel?.lobbyData?.clearBanner()
    }

    /**
     * A missing view model counts as not sharing.
     */
    override fun isSharing(): Boolean = meetingService.viewModel?.isSharing() ?: false

    override fun getOnlineParticipants(): List<Participant> {
        return meetingService.meetingModel?.model?.onlineParticipants ?: ArrayList<Participant>()
    }

    override fun setCameraMuted(isMuted: Boolean) {
        if (viewControl != null) {
            viewControl.setVideoMuteUi(isMuted)
        }
    }

    override fun postToMain(task: Runnable) {
        this.control.postToMain(task)
    }

    override fun setAudioPretested(audioPretested: Boolean) {
        this.control.setAudioPretested(audioPretested)
    }

    override fun startPreview() {
        this.control.startPreview()
    }

    /**
     * Reads hostHelper's webinar-participant flag, or false when hostHelper is null.
     */
    override fun isLoggedIn(): Boolean = meetingService.hostHelper?.isWebinarParticipant ?: false

    override fun refreshParticipants() = this.control.refreshParticipants()

    /**
     * Returns the model's roomStatus, or 0 when the model is missing.
     */
    override fun getRoomStatus(): Int = meetingService.meetingModel?.model?.roomStatus ?: 0

    /**
     * Returns the attendee permission allowSendMessage from the video chat settings; any null link
     * in that chain yields true.
     */
    override fun isPadLayout(): Boolean {
        return meetingService.getVideoChat()?.videoChatSettings?.attendeePermission?.allowSendMessage ?: true
    }

    /**
     * The && chain stops early: a null activity or an unsupported preview returns false before any
     * permission is checked. Otherwise all four Bluetooth-related checks (connect, scan,
     * advertise, location) must pass, and evaluation stops at the first failing one.
     */
    override fun isActivityAlive(activity: Activity?): Boolean =
        activity != null
                && PreviewHelper.isSupported()
                && BluetoothPermissionUtils.checkConnectPermission(activity)
                && BluetoothPermissionUtils.checkScanPermission(activity)
                && BluetoothPermissionUtils.checkAdvertisePermission(activity)
                && BluetoothPermissionUtils.checkLocationPermission(activity)

    override fun getPresenterState(): MeetingViewModel? = meetingService.viewModel

    override fun isMeetingActive(): Boolean = meetingService.viewModel?.isMeetingActive() ?: false

    override fun isWebinarOwner(): Boolean = this.control.isWebinarOwner()

    /**
     * True only when the self participant is host or co-host; a missing self participant gives
     * false.
     */
    override fun isGalleryMode(): Boolean {
        return meetingService.meetingModel?.model?.selfParticipant?.isHostOrCoHost ?: false
    }

    /**
     * Returns null, not false, when the video chat or its settings are absent, so callers get
     * three possible states.
     */
    override fun getPinState(): Boolean? {
        return meetingService.videoChat?.videoChatSettings?.isMeetingOpenInterpretation
    }

    /**
     * Pushes the room model's callMeMode to the view; when that chain is null the view receives 1.
     */
    override fun updateRecordingState() {
        viewControl?.setCallMeMode(getRoomModel()?.callMeMode ?: 1)
    }

    /**
     * Returns lobbyData's page index, or 0 when lobbyData or the meeting model is missing.
     */
    override fun getPageIndex(): Int = meetingService.meetingModel?.lobbyData?.pageIndex ?: 0

    // True when no host or co-host is online; otherwise whether that host's camera is muted.
    override fun isAuthorized(): Boolean {
        // Only the first host or co-host in list order is examined; with two online hosts, the
        // second one's camera state is ignored.
        val host = meetingService.meetingData.onlineParticipantList.firstOrNull { it.isHostOrCoHost } ?: return true
        // A host without participantSettings compares null == true, so the result is false.
        return host.participantSettings?.isCameraMuted == true
    }

    /**
     * Passes the unread count object to the view unchanged; it is dropped when there is no view.
     */
    override fun onMessageReceived(msg: UnreadCount) {
        viewControl?.setUnreadCount(msg)
    }

    /**
     * Opens the view's more dialog in response to this callback.
     */
    override fun onDismissPanel() {
        viewControl?.showMoreDialog()
    }

    override fun isLobbyVideoOn(): Boolean = this.control.isLobbyVideoOn()

    override fun setLandscape(isLandscape: Boolean) = this.control.setLandscape(isLandscape)

    /**
     * Adds the listener to followNotifier; removeModelListener takes it off the same notifier.
     */
    override fun addModelListener(listener: FollowNotifier.Listener) {
        meetingService.meetingModel?.followModel?.followNotifier?.addListener(listener)
    }

    override fun setBadgeCount(count: Int) {
        this.viewControl?.setParticipantCount(count)
    }

    override fun onLandscapeChanged(isLandscape: Boolean) = this.control.onLandscapeChanged(isLandscape)

    override fun isRoomCreator(): Boolean = this.control.isRoomCreator()

    /**
     * Works only through the router's toolbar-more visibility; nothing happens without a router.
     */
    override fun setChatVisible(show: Boolean) {
        router?.setToolbarMoreVisible(show)
    }

    /**
     * The pair comes straight from control.pageRange.
     */
    override fun getPageRange(): Pair<Int, Int> = this.control.pageRange

    /**
     * Hands the map to the model; it is ignored when the model is absent.
     */
    override fun setParticipantMap(participants: Map<String, Participant>) {
        meetingService.meetingModel?.model?.setParticipantMap(participants)
    }

    /**
     * Returns meetingService.meetingConfig, typed here as FollowModel.
     */
    override fun getModelFacade(): FollowModel? = meetingService.meetingConfig

    /**
     * Tells the view to run onRecordingStart when a panel is shown.
     */
    override fun onPanelShown() {
        viewControl?.onRecordingStart()
    }

    /**
     * Defaults to true when the RTC engine is absent.
     */
    override fun isSpeakerMode(): Boolean {
        return meetingService.byteRtc?.isSpeakerMode ?: true
    }

    /**
     * Delegates to MeetingUtil.isVideoOn with the current video chat, which may be null.
     */
    override fun isLocalVideoOn(): Boolean {
        return MeetingUtil.isVideoOn(meetingService.videoChat)
    }

    /**
     * The model does the paging: needLoadNewPage, currentSize and isWebinar are passed through
     * unchanged. The result is an empty list when the model is missing.
     */
    override fun loadParticipantPage(
        needLoadNewPage: Boolean,
        currentSize: Int,
        isWebinar: Boolean
    ): List<Participant> {
        return meetingService.meetingModel?.model?.loadParticipantPage(needLoadNewPage, currentSize, isWebinar) ?: ArrayList<Participant>()
    }

    /**
     * Registers on the model's event listeners; removeLobbyListener removes it from the same
     * model.
     */
    override fun addLobbyListener(listener: MeetingModel.MeetingEventListener) {
        meetingService.meetingModel?.model?.addEventListener(listener)
    }

    /**
     * Reads the role from the meeting session, which may be null.
     */
    override fun getMeetingRole(): ParticipantMeetingRole? =  meetingService.meeting?.meetingRole

    override fun isLobbyEnabled(): Boolean = this.control.isLobbyEnabled()

    override fun getModelVideoChatType(): VideoChat.Type? = meetingService.meetingModel?.followModel?.videoChatType

    /**
     * Returns an empty list when lobbyData or the meeting model is missing.
     */
    override fun getLobbyParticipants(): List<VCLobbyParticipant> = meetingService.meetingModel?.lobbyData?.lobbyParticipants ?: ArrayList<VCLobbyParticipant>()

    /**
     * MeetingStatusUtil decides the screen-recording status from the whole service.
     */
    override fun isScreenRecording(): Boolean = MeetingStatusUtil.isScreenRecording(meetingService)

    override fun refreshLobby() {
        this.control.refreshLobby()
    }

    /**
     * Returns lobbyData's participantTotal, or 0 when it is missing.
     */
    override fun getParticipantTotal(): Int = meetingService.meetingModel?.lobbyData?.participantTotal ?: 0

    override fun clearCache() = this.control.clearCache()

    /**
     * Asks CallMeHelper whether the meeting session is muted.
     */
    override fun isMuted(): Boolean = CallMeHelper.isMuted(meetingService.meeting)

    /**
     * Returns roomIndex, or 0 when the model is missing.
     */
    override fun getRoomIndex(): Int = meetingService.meetingModel?.model?.roomIndex ?: 0

    override fun getActiveParticipants(): List<Participant> =
        meetingService.meetingModel?.model?.activeParticipants ?: ArrayList<Participant>()

    /**
     * The callback is never invoked when the meeting model or its loader is null, so a caller
     * waiting on it gets no answer in that case.
     */
    override fun fetchAdminSettings(callback: ResultCallback<AdminSettings>) {
        meetingService.meetingModel?.adminSettingsLoader?.load(callback)
    }

    /**
     * Returns an empty list when lobbyData is missing.
     */
    override fun getPendingLobbyParticipants(): List<VCLobbyParticipant> {
        return meetingService.meetingModel?.lobbyData?.pendingLobbyParticipants ?: ArrayList<VCLobbyParticipant>()
    }

    /**
     * Closes the view's panel when a refresh is requested.
     */
    override fun onRefreshView() {
        this.viewControl?.onPanelClose()
    }

    override fun showLobbyHint() {
        this.control.showLobbyHint()
    }

    /**
     * Returns the model's endTime, or 0L when the model is missing, the same fallback as
     * getStartTime.
     */
    override fun getEndTime(): Long = meetingService.meetingModel?.model?.endTime ?: 0L

    override fun isInterpreter(): Boolean = CallMeHelper.isInterpreter(meetingService.meeting)

    /**
     * Forwards the reset to the view as onDeviceChanged.
     */
    override fun onResetView() {
        this.viewControl?.onDeviceChanged()
    }

    override fun isWaiting(): Boolean = this.control.isWaiting()

    /**
     * Looks up the hands-up state keyed by getRoomId(), which comes from
     * meetingService.getCreatingId() and may be null.
     */
    override fun isHandsUpOn(): Boolean = StringResolver.isHandsUp(getRoomId())

    /**
     * Uses no safe calls: it dereferences the video chat and its settings directly.
     */
    override fun getSipSetting(): VideoChatSIPSetting = meetingService.videoChat.videoChatSettings.getSIPSetting()

    /**
     * Removes the listener from the same followNotifier that addModelListener used.
     */
    override fun removeModelListener(listener: FollowNotifier.Listener) {
        meetingService.meetingModel?.followModel?.followNotifier?.removeListener(listener)
    }

    /**
     * Passes num to the view's setStartTime.
     */
    override fun updateDuration(num: Long) {
        this.viewControl?.setStartTime(num)
    }

    override fun isEffectOn(): Boolean = this.control.isEffectOn()

    /**
     * Returns the same list as getParticipants, including its empty fallback.
     */
    override fun getMeetingParticipants(): List<Participant> = getParticipants()

    override fun isSubscribed(): Boolean = this.control.isSubscribed()

    /**
     * Returns false when meetingSpecificData is missing.
     */
    override fun isCameraReady(): Boolean = meetingService.meetingSpecificData?.isCameraReady() ?: false

    /**
     * Hides every panel on the view.
     */
    override fun onHideView() {
        this.viewControl?.hideAllPanels()
    }

    override fun onRotate(activity: Activity?, isLandscape: Boolean) {
        this.control.onRotate(activity, isLandscape)
    }

    override fun setHandsUpState(isHandsUp: Boolean) {
        this.viewControl?.setHandsUp(isHandsUp)
    }

    /**
     * Registers directly on followModel, while removeDataListener below removes through
     * meetingService instead.
     */
    override fun addDataListener(listener: FollowModel.Listener) {
        this.meetingService.meetingModel?.followModel?.addListener(listener)
    }

    override fun setSharingState(isSharing: Boolean) {
        this.viewControl?.setSharing(isSharing)
    }

    override fun isPreviewing(): Boolean = this.control.isPreviewing()

    override fun hideSettings() {
        this.control.hideSettings()
    }

    /**
     * Returns meetingService.maxParticipants, which may be null.
     */
    override fun getSpeakerIndex(): Int? = meetingService.maxParticipants

    /**
     * Returns false when the model is missing.
     */
    override fun isFaceBeautyOn(): Boolean = meetingService.meetingModel?.model?.faceBeautyOn ?: false

    override fun isAudioSupported(): Boolean = meetingService.viewModel?.isAudioSupported() ?: false

    /**
     * The fallback is a new ConcurrentHashMap; when the model exists, its own participantMap is
     * returned.
     */
    override fun getParticipantMap(): Map<String, Participant> {
        return meetingService.meetingModel?.model?.participantMap ?: ConcurrentHashMap<String, Participant>()
    }

    override fun isMeetingLocked(): Boolean {
        return this.control.isMeetingLocked()
    }

    override fun onLayoutChange(activity: Activity?, isLandscape: Boolean) {
        this.control.onLayoutChange(activity, isLandscape)
    }

    override fun getRecentParticipants(): List<Participant> =
        meetingService.meetingModel?.model?.recentParticipants ?: ArrayList<Participant>()

    override fun isShowingPanel(): Boolean = this.control.isShowingPanel()

    /**
     * Reports whether the service is in a PSTN call, or false when meetingService is null.
     */
    override fun isUploading(): Boolean {
        return meetingService?.isPstnCall() ?: false
    }

    override fun isSideBarVisible(): Boolean = this.control.isSideBarVisible()

    override fun isCustomEffect(): Boolean = meetingService.viewModel?.isCustomEffect() ?: false

    /**
     * Exposes the meeting session object itself.
     */
    override val effectManager: MeetingSession
        get() = meetingService.meeting

    /**
     * Forwards this event to the view as onLoadingChanged.
     */
    override fun onShowPanel() {
        this.viewControl?.onLoadingChanged()
    }

    override fun isLiveOn(): Boolean = this.control.isLiveOn()

    /**
     * Passes the index to control unchanged.
     */
    override fun onParticipantBtnClicked(activity: Activity?, index: Int) {
        this.control.onParticipantBtnClicked(activity, index)
    }

    override fun applyEffect(
        resPath: String?, resId: String?, panel: String?, category: String?, tagNums: Int,
        params: IntArray?, tags: Array<String?>?,
        effectType: Int,
        contextId: String?
    ) {
        // All nine effect arguments go to the RTC engine in the same order; without an engine the
        // effect is not applied and no error is raised.
        meetingService.byteRtc?.applyEffect(
            resPath,
            resId,
            panel,
            category,
            tagNums,
            params,
            tags,
            effectType,
            contextId
        )
    }

    /**
     * Returns false when the view model is missing.
     */
    override fun isEffectReady(): Boolean = meetingService.viewModel?.isEffectReady() ?: false

    /**
     * Returns meetingSpecificData directly, with no fallback.
     */
    override fun getRoomModel(): MeetingSpecificData = meetingService.meetingSpecificData

    /**
     * Forwards this event to the view as onRequestDeviceSettings.
     */
    override fun onHideSubtitle() {
        this.viewControl?.onRequestDeviceSettings()
    }

    /**
     * Returns null when the service or meetingSpecificData is missing.
     */
    override fun getBeautyState(): Boolean? = meetingService?.meetingSpecificData?.beautyState

    /**
     * The ?: Unit keeps the expression's type Unit when viewControl is null.
     */
    override fun onCloseView() = this.viewControl?.refreshPanel() ?: Unit

    /**
     * Does nothing when there is no RTC engine.
     */
    override fun cancelEffect(panel: String?) {
        meetingService.byteRtc?.cancelEffect(panel)
    }

    override fun onRecordingStop() {
        this.control.onRecordingStop()
    }

    override fun onEnterRoom(activity: Activity?, isLandscape: Boolean) {
        this.control.onEnterRoom(activity, isLandscape)
    }

    /**
     * Returns null when there is no RTC engine, so callers must handle a missing view.
     */
    override fun createRenderView(useSurface: Boolean): View? {
        return meetingService.byteRtc?.createRenderView(useSurface)
    }

    /**
     * A missing meeting source falls back to VC_FROM_USER.
     */
    override fun getMeetingSource(): VideoChat.MeetingSource = meetingService.meetingSource ?: VideoChat.MeetingSource.VC_FROM_USER

    override fun onBackgroundChanged() {
        this.viewControl?.onBackgroundChanged()
    }

    override fun onExitRoom(activity: Activity?) {
        this.control.onExitRoom(activity)
    }

    override fun isBackgroundBlurOn(): Boolean = this.control.isBackgroundBlurOn()

    override fun getPanelRepo(): PanelRepo? = this.control.panelRepo

    override fun setPadUi(isPadUI: Boolean) {
        this.control.setPadUi(isPadUI)
    }

    /**
     * Does nothing when there is no RTC engine.
     */
    override fun enableBackgroundBlur(enabled: Boolean) {
        meetingService.byteRtc?.enableBackgroundBlur(enabled)
    }

    /**
     * Returns the service's creating id, which is also the key getRoomId gives to isHandsUpOn.
     */
    override fun getRoomId(): String? = meetingService.getCreatingId()

    /**
     * Dismisses the view's dialogs; the ?: Unit keeps the return type Unit when there is no view.
     */
    override fun onRefresh() = this.viewControl?.dismissDialogs() ?: Unit

    override fun getPassword(): String? = meetingService.getPassword()

    override fun getVideoChat(): VideoChat? {
        return meetingService.getVideoChat()
    }

    /**
     * True only when control reports room creator and the feature gate in isShareEnabled() is on;
     * the gate is not checked when the first test is false.
     */
    override fun isVideoMuted(): Boolean = isRoomCreator() && this.isShareEnabled()

    override fun isEffectActive(): Boolean {
        return CallMeHelper.isEffectActive(meetingService.meeting)
    }

    /**
     * Dereferences the video chat without a null check.
     */
    override fun getMeetingNumber(): String = meetingService.getVideoChat().getMeetNumber()

    /**
     * Both tests compare by identity (===): true only for a meeting sourced from an interview
     * where this participant's role is INTERVIEWEE.
     */
    override fun isRenderReady(): Boolean {
        return VideoChat.MeetingSource.VC_FROM_INTERVIEW === meetingService.meetingSource
                && ParticipantRole.INTERVIEWEE === meetingService.getParticipantRole()
    }

    override fun setHandled(handled: Boolean) = this.control.setHandled(handled)

    override fun initView() {
        this.control.initView()
    }

    override fun showAnchorView(anchorView: View?) = this.control.showAnchorView(anchorView)

    override fun onFullScreenChange(activity: Activity?, isLandscape: Boolean) {
        this.control.onFullScreenChange(activity, isLandscape)
    }

    /**
     * An unknown participant or missing lobbyData yields false.
     */
    override fun isParticipantLocked(participantId: String): Boolean {
        return meetingService.meetingModel?.lobbyData?.isParticipantLocked(participantId) ?: false
    }

    /**
     * Returns the service's meeting number.
     */
    override fun getRoomToken(): String? {
        return meetingService.getMeetingNumber()
    }

    override fun getRtcEngine(): ByteRtc? = meetingService.getByteRtc()

    override fun setReactionCountFormat(reactionCountFormatStr: String) {
        this.viewControl?.setReactionCount(reactionCountFormatStr)
    }

    override fun onShowReaction() {
        this.viewControl?.refreshPanelState()
    }

    /**
     * Passes the new role to the view.
     */
    override fun onRoleChanged(participantMeetingRole: ParticipantMeetingRole) {
        this.viewControl?.onRoleUpdated(participantMeetingRole)
    }

    /**
     * Returns null when the service or meetingSpecificData is missing.
     */
    override fun getCreatedState(): Boolean? {
        return meetingService?.meetingSpecificData?.isCreatedState
    }

    override fun getRoomCount(): Int = meetingService.meetingModel?.model?.roomCount ?: 0

    /**
     * Returns meetingService.isAudioMuted.
     */
    override fun isSelf(): Boolean {
        return meetingService.isAudioMuted
    }

    override fun onHideRecord() {
        this.viewControl?.showHostDisallowRecord()
    }

    /**
     * Asks the router to show the recording banner; nothing happens without a router.
     */
    override fun onRouteBack() {
        router?.showRecordingBanner()
    }

    /**
     * Shows the view's SIP dialog for the resumed activity.
     */
    override fun onActivityResume(mActivity: Activity?) {
        viewControl?.showSipDialog(mActivity)
    }

    /**
     * Calls the view's setBottomBarShown, a different view method from the setBottomBarVisible
     * call used above.
     */
    override fun setLocalOpen(isLocalOpen: Boolean) {
        if (viewControl != null) {
            viewControl.setBottomBarShown(isLocalOpen)
        }
    }

    override fun refreshView() {
        this.control.refreshView()
    }

    override fun setLandBottomSheet(isLandBottomSheet: Boolean) {
        viewControl?.setLandscapeBottomSheet(isLandBottomSheet)
    }

    override fun removeLobbyListener(listener: MeetingModel.MeetingEventListener) {
        meetingService.meetingModel?.model?.removeEventListener(listener)
    }

    override val selfParticipant: Participant?
        get() = meetingService.meetingModel?.model?.selfParticipant

    override fun hideMeetingPanel() {
        this.control.hideMeetingPanel()
    }

    /**
     * Decided only by the named feature gate; no meeting state is read.
     */
    override fun isShareEnabled(): Boolean {
        return FeatureGate.isEnabled("byteview.vc.subtitle.ai_summary.swap_with_participantlist")
    }

    override fun showDialog(mActivity: Activity?, listener: ConfirmDialog.Listener) {
        viewControl?.showConfirmDialog(mActivity, listener)
    }

    override fun isMuteAllowed(): Boolean = this.control.isMuteAllowed()

    /**
     * Shows the view's settings dialog for the paused activity.
     */
    override fun onActivityPause(mActivity: Activity?) {
        viewControl?.showSettingsDialog(mActivity)
    }

    override fun onDisplayModeChange(src: DisplayMode, dst: DisplayMode) {
        viewControl?.onDisplayModeChange(src, dst)
    }

    override fun onOpenInterpretationChanged(isOpen: Boolean) {
        viewControl?.onOpenInterpretationChanged(isOpen)
    }

    override fun onOwnerJoinedMeetingChanged() {
        viewControl?.onOwnerJoinedMeetingChanged()
    }

    /**
     * Forwards src, dst and event to the view's onDisplayChanged unchanged.
     */
    override fun onTransform(src: Int, dst: Int, event: Int) = viewControl?.onDisplayChanged(src, dst, event) ?: Unit

    override fun onScreenRotate(activity: Activity?, isLandscape: Boolean) {
        this.control.onScreenRotate(activity, isLandscape)
    }

    /**
     * Returns "HandsUp" when there is no reaction controller or it returns no meeting id.
     */
    override fun getRoomName(): String = meetingService.reactionController?.getMeetingId() ?: "HandsUp"

    override fun showMeetingPanel() = this.control.showMeetingPanel()

    override fun isAvatarVisible(): Boolean = meetingService.viewModel?.isAvatarVisible() ?: false

    /**
     * Counts the online participant list, or 0 when it is missing.
     */
    override fun onlineCount(): Int = meetingService.meetingModel?.model?.onlineParticipantList?.size ?: 0

    override fun updateNotify(
        hasLobbyNotify: Boolean?,
        hasHandUpNotify: Boolean?,
        hasReactionHandUpNotify: Boolean?,
        hasLocalRecordHandUpNotify: Boolean?
    ) {
        // Each of the four flags is nullable and is passed as is; control decides what a null
        // means.
        this.control.updateNotify(hasLobbyNotify, hasHandUpNotify, hasReactionHandUpNotify, hasLocalRecordHandUpNotify)
    }

    override fun isMeetingOver(): Boolean {
        val videoChat = meetingService.getVideoChat()
        // Returns allowPartiUnMute from the video chat settings, or false when the video chat or
        // its settings are absent.
        return videoChat?.getVideoChatSettings()?.allowPartiUnMute ?: false
    }

    override fun onSelectIndex(index: Int) {
        viewControl?.showParticipantManage(index)
    }

    override fun isOwnerOnly(): Boolean = meetingService.viewModel?.isOwnerOnly() ?: false

    /**
     * Removes through meetingService, not through followModel where addDataListener registered.
     */
    override fun removeDataListener(listener: FollowModel.Listener) =
        meetingService.removeDataListener(listener)

    override fun resetUi() {
        // Resets the model for the id returned by getMeetingId(); nothing happens without a model.
        meetingService.meetingModel?.model?.reset(getMeetingId())
    }

    override fun setChecked(isChecked: Boolean) {
        // true calls router.resetAi and false calls router.refreshAiAssistant; without a router
        // neither runs.
        if (isChecked) router?.resetAi() else router?.refreshAiAssistant()
    }

    override fun getParticipantList(): List<Participant> =
        meetingService.meetingModel?.model?.participantList ?: ArrayList<Participant>()

    override fun setNotifyState(hasNotify: Boolean) {
        viewControl?.setHasNotify(hasNotify)
    }

    override fun setBackgroundImage(name: String?) {
        meetingService.byteRtc?.setBackgroundImage(name)
    }

    override fun startRecording() {
        this.control.startRecording()
    }

    /**
     * Returns an empty string when followModel or its display name is missing.
     */
    override fun getRoomDisplayName(): String = meetingService.meetingModel?.followModel?.roomDisplayName ?: ""

    /**
     * Goes straight to the RTC engine, while startPreview goes through control.
     */
    override fun stopPreview() = meetingService.byteRtc?.stopPreview() ?: Unit

    override fun addTempListener(listener: FollowModel.Listener) {
        this.meetingService.meetingModel?.followModel?.addTempListener(listener)
    }

    override fun isVoiceOnly(): Boolean = this.control.isVoiceOnly()

    override fun isCaptionOn(): Boolean = this.control.isCaptionOn()

    override fun addRtcParticipant(
        rtcJoinId: String?,
        micEnable: Boolean,
        micMute: Boolean
    ) {
        // Wraps the join id and both mic flags in an RtcJoinEvent whose first two fields are null,
        // and posts it on control's panel repo; the event is dropped when there is no repo.
        getPanelRepo()?.postEvent(RtcJoinEvent(null, null, rtcJoinId, micEnable, micMute))
    }

    /**
     * Removes through meetingService.removeMeetingConfigListener, while addTempListener registered
     * on followModel.
     */
    override fun removeTempListener(listener: FollowModel.Listener) = meetingService.removeMeetingConfigListener(listener)

    override fun postDelayedTask(task: Runnable?) {
        // Hands the task to the view's postTask; no delay is chosen here.
        viewControl?.postTask(task)
    }

    override fun onActivityStart(activity: Activity?) {
        this.control.onActivityStart(activity)
    }

    override fun onActivityStop(activity: Activity?) {
        this.control.onActivityStop(activity)
    }

    override fun unbindRenderView(view: View) {
        meetingService.byteRtc?.unbindRenderView(view)
    }

    override fun getMeetingType(): VideoChat.Type? = meetingService.getMeetingType()

    /**
     * Same value as getRoomToken, but tolerates a null service.
     */
    override fun getRoomTokenOrNull(): String? = meetingService?.getMeetingNumber()

    /**
     * Returns false when the service is null.
     */
    override fun isServiceActive(): Boolean = meetingService?.isActive() ?: false

    /**
     * Falls back to 350 when the video chat or its settings are missing.
     */
    override val viewCount: Int
        get() = meetingService.getVideoChat()?.videoChatSettings?.maxSoftRtcNormalMode ?: 350

    override fun bindLocalRenderView(view: View) {
        // Attaches the view under the local stream key from ParticipantUtil; nothing happens when
        // the stream manager is null.
        meetingService?.streamManager?.attachRenderView(view, ParticipantUtil.getLocalStreamKey(meetingService))
    }

    override fun setMuteState(isMute: Boolean) {
        viewControl?.setMuteState(isMute)
    }

    /**
     * Returns null, not false, when there is no view.
     */
    override fun canShowPanel(mActivity: Activity?): Boolean? = viewControl?.canShowPanel(mActivity)

    override fun updateViewState() {
        viewControl?.updateViewState()
    }

    /**
     * Returns the participant list size, or 0 when it is missing.
     */
    override fun getParticipantListCount(): Int = meetingService.meetingModel?.model?.participantList?.size ?: 0

    override fun onActivityReady(activity: Activity?) {
        this.control.onActivityReady(activity)
    }

    override fun setAutoMute(autoMute: Boolean) {
        this.control.setAutoMute(autoMute)
    }

    /**
     * Returns false when hostHelper is null.
     */
    override fun isWebinarAttendee(): Boolean = meetingService.hostHelper?.isWebinarAttendee ?: false

    override fun refreshBottomBar() {
        viewControl?.refreshBottomBar()
    }

    override fun showNotice(
        show: Boolean,
        content: String?,
        hasReactionHandUpNotify: Boolean
    ) {
        // Passes show, content and the reaction flag to showReactionHandsUpStatus unchanged.
        viewControl?.showReactionHandsUpStatus(show, content, hasReactionHandUpNotify)
    }

    override fun updateControlState() {
        this.control.updateControlState()
    }

    override fun getMeetingKey(): String? = meetingService.getMeetingKey()

    /**
     * Adds the listener to lobbyData; removeLobbyDataListener below removes it from the same
     * lobbyData.
     */
    override fun addLobbyDataListener(listener: LobbyData.LobbyDataListener) {
        meetingService.meetingModel?.lobbyData?.addListener(listener)
    }

    override fun removeLobbyDataListener(listener: LobbyData.LobbyDataListener) {
        meetingService.meetingModel?.lobbyData?.removeListener(listener)
    }

    /**
     * Passes the startShare runnable to control, which decides whether and when it runs.
     */
    override fun startScreenShare(context: Context?, startShare: Runnable) {
        this.control.startScreenShare(context, startShare)
    }

    /**
     * Returns callMeMode with a fallback of 0, while updateRecordingState falls back to 1 for the
     * same field.
     */
    override fun getSortMode(): Int = meetingService.meetingSpecificData?.callMeMode ?: 0

    /**
     * MeetingStatusUtil decides from the whole service whether the host is speaking.
     */
    override fun isHostSpeaking(): Boolean = MeetingStatusUtil.isHostSpeaking(meetingService)

    override fun onPortraitChange(activity: Activity?, isLandscape: Boolean) {
        this.control.onPortraitChange(activity, isLandscape)
    }

    /**
     * Returns 0 when the model is missing.
     */
    override fun getPageSize(): Int = meetingService.meetingModel?.model?.getPageSize() ?: 0

    /**
     * Returns false when the view model is missing.
     */
    override fun isSelfMuted(): Boolean = meetingService.viewModel?.isSelfMuted() ?: false

    /**
     * Subclasses supply the log tag used by the warning in isAudioPretested.
     */
    abstract override fun getTAG(): String
}
