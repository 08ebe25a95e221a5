/*
 * Joins the record control, the record view control and the router for the recording feature.
 * Construction binds the presenter to the control, and onDestroy unbinds it after the base
 * teardown. Queries go to the control, to meetingService (host helper, view model, meeting model,
 * session) or to the router. Each chain falls back to false or null when any link is null. Updates
 * coming from the control through RecordingView go to the view control, except notify-state flags,
 * which travel through the router to the bottom bar.
 */
package h16

import android.app.Activity
import android.view.View
import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantRole
import com.ss.android.vc.entity.VCNotice
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.basedialog.BaseDialogInterface
import com.ss.android.vc.meeting.module.mvp.BaseMeetingPresenter
import com.ss.android.vc.meeting.module.record.RecordViewContract
import com.ss.android.vc.meeting.module.record.RecordViewControl
import com.ss.android.vc.meeting.utils.MeetingStateHelper
import com.ss.android.vc.meeting.utils.ParticipantUtil
import com.ss.android.vc.meeting.utils.UserProfileNavigator
import com.ss.android.vc.module.inmeeting.controlpanel.repo.PanelRepo
import com.ss.android.vc.net.service.VideoChatUser
import call.state.CallEventBuilder

/**
 * Business: Record Presenter
 * Responsibility: 处理 Record 数据处理转换
 */
class RecordPresenter(control: RecordControl, viewControl: RecordViewControl, router: RecordRouter) :
    BaseMeetingPresenter<RecordControl?, RecordViewControl?, RecordRouter?>(control, viewControl, router), RecordingControl.RecordingView, RecordViewContract.Presenter {

    /**
     * Returned by getTAG.
     */
    private val TAG: String = "RecordPresenter"

    /**
     * Registers this presenter with the control at construction; onDestroy makes the matching
     * unbindPresenter call.
     */
    init {
        control.bindPresenter(this)
    }

    /**
     * True only when the participant list exists, holds exactly one entry, and
     * ParticipantUtil.isHostRole accepts that entry. One non-host participant gives false, two
     * participants give false, and a null videoChat gives false.
     */
    override fun isSoleParticipant(): Boolean {
        var isSoleParticipant = false
        meetingService?.videoChat?.let { videoChat ->
            if (videoChat.getParticipants() != null && videoChat.getParticipants().size == 1 && ParticipantUtil.isHostRole(videoChat.getParticipants().get(0))) {
                isSoleParticipant = true
            }
        }
        return isSoleParticipant
    }
    override fun setRecordPermission(value: Boolean) {
        control?.setRecordPermission(value)
    }

    /**
     * The answer comes from the host helper's isMeetingWithHost, and is false when meetingService
     * or hostHelper is null.
     */
    override fun isCloudRecording(): Boolean {
        return meetingService?.hostHelper?.isMeetingWithHost() ?: false
    }

    override fun getVcNotice(): VCNotice? {
        return meetingService?.getMeetingModel()?.getVcNotice()
    }

    override fun isHostAllowRecord(): Boolean {
        return control?.isHostAllowRecord() ?: false
    }

    override fun onParticipantsUpdated(participantList: List<Participant?>?) {
        viewControl?.onParticipantsUpdated(participantList)
    }

    /**
     * The guard compares the service's current state with the argument. The state is updated
     * only when they differ, in either direction.
     */
    override fun notifyInMeetingChanged(isInMeeting: Boolean) {
        if (isInMeeting() != isInMeeting) {
            MeetingStateHelper.updateInMeetingState(isInMeeting, meetingService)
        }
    }



    /**
     * Backed by the host helper's isNoHostSupported.
     */
    override fun isRecordingPaused(): Boolean {
        return meetingService?.hostHelper?.isNoHostSupported() ?: false
    }

    override fun isBreakoutRoomActive(): Boolean {
        return router?.isBreakoutRoomActive() ?: false
    }

    /**
     * True when the current user is host or co-host according to the host helper.
     */
    override fun isRecordingRequested(): Boolean {
        return meetingService?.hostHelper?.isCurrentUserHostOrCoHost() ?: false
    }

    /**
     * Backed by the host helper's isMeetingType.
     */
    override fun isRecordingSupported(): Boolean {
        return meetingService?.hostHelper?.isMeetingType() ?: false
    }

    override fun isRecordingAllowed(): Boolean {
        return control?.isRecordingAllowed() ?: false
    }

    override fun showRecordDialogDelayed(activity: Activity, delay: Long) {
        router?.showRecordDialogDelayed(activity, delay)
    }

    /**
     * Backed by the host helper's isCallType.
     */
    override fun isRecordingAvailable(): Boolean {
        return meetingService?.hostHelper?.isCallType() ?: false
    }

    override fun isBreakoutRoomOpen(): Boolean {
        return router?.isBreakoutRoomOpen() ?: false
    }

    override fun closeRecordPanel() {
        router?.closeRecordPanel()
    }

    override fun isRecordPermitted(): Boolean {
        return control?.isRecordPermitted() ?: false
    }

    /**
     * Read from the meeting details in the meeting model; a null anywhere in the chain gives
     * false.
     */
    override fun isRecordingStarted(): Boolean {
        return meetingService?.meetingModel?.meetingDetails?.isRecording() ?: false
    }

    override fun isLocalRecordingEnabled(): Boolean {
        return meetingService?.viewModel?.isLocalRecordingEnabled() ?: false
    }

    override fun getParticipantRole(): ParticipantRole? {
        return meetingService.participantRole
    }

    override fun startRecording(isAudioMute: Boolean, requestByHost: Boolean, autoMute: Boolean) {
        router?.startRecording(isAudioMute, requestByHost, autoMute)
    }

    override fun getRecordMeetingData(): InMeetingData.RecordMeetingData? {
        return control?.getRecordMeetingData()
    }

    override fun showMyAiPanel() {
        router?.showMyAiPanel()
    }

    override fun getRecordingData(): InMeetingData.RecordMeetingData? {
        return control?.getRecordingData()
    }

    override fun isRecordButtonShown(): Boolean {
        return control?.isRecordButtonShown() ?: false
    }

    override fun refreshRecordView() {
        viewControl?.refreshRecordView()
    }

    override fun setRecordingStatus(recordingStatus: InMeetingData.RecordMeetingData.RecordingStatus?) {
        control?.setRecordingStatus(recordingStatus)
    }

    override fun setRecordMeetingData(value: InMeetingData.RecordMeetingData?) {
        control?.setRecordMeetingData(value)
    }

    /**
     * All three checks must hold. Because && short-circuits, the host helper and view model are
     * not consulted when isRecordingSupported is false. Supported and local recording enabled, but
     * isNoHostEnabled false, gives false.
     */
    override fun isLocalRecordingReady(): Boolean {
        return isRecordingSupported() && (meetingService?.hostHelper?.isNoHostEnabled() ?: false) && (meetingService?.viewModel?.isLocalRecordingEnabled() ?: false)
    }

    override fun resetRecordView() {
        viewControl?.resetRecordView()
    }

    /**
     * Writes into the meeting model, the same place getVcNotice reads from.
     */
    override fun updateNotice(value: VCNotice?) {
        meetingService?.meetingModel?.vcNotice = value
    }

    /**
     * Opens the profile only when a session exists, the user is non-null, canShowProfile allows it
     * and an activity is given; any missing piece makes this a no-op.
     */
    override fun showUserProfile(activity: Activity?, byteviewUser: ByteviewUser?) {
        meetingService?.session?.let { session ->
            if (byteviewUser != null && UserProfileNavigator.canShowProfile(session, byteviewUser)) {
                activity?.let { UserProfileNavigator.showProfile(it, session, byteviewUser) }
            }
        }
    }

    override fun switchTab(tabIndex: Int) {
        router?.switchTab(tabIndex)
    }

    override fun updateRecordingState(
        recording: Boolean,
        hasRecorded: Boolean,
        status: InMeetingData.RecordMeetingData.RecordingStatus?
    ) {
        viewControl?.updateRecordingState(recording, hasRecorded, status)
    }

    override fun hideRecordTips() {
        viewControl?.hideRecordTips()
    }

    override fun showRecordTips() {
        viewControl?.showRecordTips()
    }

    /**
     * Used by notifyInMeetingChanged as its guard; false when meetingService is null.
     */
    fun isInMeeting(): Boolean {
        return meetingService?.isInMeeting() ?: false
    }

    override fun getMeetingSource(): VideoChat.MeetingSource? {
        return meetingService?.getMeetingSource()
    }

    override fun getPanelRepo(): PanelRepo? {
        return router?.getPanelRepo()
    }

    override fun setRecordingEnabled(value: Boolean) {
        control?.setRecordingEnabled(value)
    }

    override fun attachView(view: View?) {
        viewControl?.attachView(view)
    }

    override fun setLocalRequestShowing(requestLocalRecordDialogShowing: Boolean) {
        control?.setLocalRequestShowing(requestLocalRecordDialogShowing)
    }

    override fun getTAG(): String {
        return TAG
    }

    override fun showRecordError() {
        viewControl?.showRecordError()
    }

    override fun isRecording(): Boolean {
        return control?.isRecording() ?: false
    }

    /**
     * Backed by the note controller's isOpen.
     */
    override fun isSingleInstanceOpen(): Boolean {
        return meetingService?.noteController?.isOpen() ?: false
    }

    override fun updateRecordData(recordMeetingData: InMeetingData.RecordMeetingData?) {
        viewControl?.updateRecordData(recordMeetingData)
    }

    override fun getVcMsgInfo(): com.ss.android.vc.entity.VcMsgInfo? {
        return control?.getVcMsgInfo()
    }

    /**
     * The event is dropped without notice when there is no session.
     */
    override fun sendEvent(args: CallEventBuilder) {
        meetingService?.session?.sendEvent(args)
    }

    override fun isFloatingVisible(): Boolean {
        return router?.isFloatingVisible() ?: false
    }

    override fun isViewShowing(): Boolean {
        return viewControl?.isViewShowing() ?: false
    }

    /**
     * Runs the base teardown first, then detaches from the control bound in init.
     */
    override fun onDestroy() {
        super.onDestroy()
        control?.unbindPresenter(this)
    }

    /**
     * Routed through the router rather than the view control, because the flags belong to the
     * bottom bar.
     */
    override fun updateNotifyState(
        hasLobbyNotify: Boolean?,
        hasHandUpNotify: Boolean?,
        hasReactionHandUpNotify: Boolean?,
        hasLocalRecordingRequestNotify: Boolean?
    ) {
        router?.updateNotifyState(hasLobbyNotify, hasHandUpNotify, hasReactionHandUpNotify, hasLocalRecordingRequestNotify)
    }



    override fun showBaseDialog(dialogInterface: BaseDialogInterface?) {
        viewControl?.showBaseDialog(dialogInterface)
    }

    override fun setRecordingLock(value: Boolean) {
        control?.setRecordingLock(value)
    }

    override fun isBreakoutRoomEnabled(): Boolean {
        return router?.isBreakoutRoomEnabled() ?: false
    }

    /**
     * Taken from the meeting's user service; null when either is missing.
     */
    override fun getSingleRemoteUser(): VideoChatUser? {
        return meetingService?.userService?.getSingleRemoteUser()
    }

    override fun showNotice(vcNotice: VCNotice) {
        viewControl?.showNotice(vcNotice)
    }

    override fun isRecordControlled(): Boolean {
        return control?.isRecordControlled() ?: false
    }
}
