/*
 * Implements the subtitle presenter by forwarding each call to one of three collaborators: control
 * for meeting and subtitle state such as activation, running status and history, viewControl for
 * UI updates, and subtitleRouter for sketch, follow, sidebar and start or stop requests.
 * viewControl is nullable, so UI calls are skipped when it is absent and Boolean queries fall back
 * to false. Meeting facts such as role, participants, display mode and screen-share data come from
 * meetingService. The presenter's only state of its own is the cached participant role, and
 * closeSubtitle is the one method that also emits tracking events.
 */
package com.ss.android.vc.meeting.module.subtitle.realtime.mvp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ss.android.vc.common.log.VcLogger
import com.ss.android.vc.common.utils.DeviceUtils
import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.MeetingAISummaryData
import com.ss.android.vc.entity.MeetingSubtitleData
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantRole
import com.ss.android.vc.entity.follow.FollowInfo
import com.ss.android.vc.meeting.framework.meeting.DisplayMode
import com.ss.android.vc.meeting.model.FollowModel
import com.ss.android.vc.meeting.model.MeetingModel
import com.ss.android.vc.meeting.model.LobbyData
import com.ss.android.vc.meeting.module.mvptemp.MeetingStateService
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.VideoChatInMeetingInfo
import meeting.MeetingSession
import com.ss.android.vc.meeting.module.sketch.SketchUiType
import com.ss.android.vc.mvpBase.MvpTracker
import com.ss.android.vc.statistics.event2.MeetingSubtitleEvent
import mvpcore.BasePresenter
import org.json.JSONException
import org.json.JSONObject

/**
 * One object acts as the view's ModelDelegate, the host's SubtitleHostModel and the
 * RealtimeSubtitleState, so all of those callers reach the same control, viewControl and router
 * passed in here.
 */
class RealtimeSubtitlePresenter(
    rootView: ViewGroup,
    control: SubtitleControl,
    subtitleViewControl: SubtitleViewControl?,
    subtitleRouter: SubtitleRouter
) :
    BasePresenter<SubtitleControl, SubtitleViewControl, SubtitleRouter>(
        control,
        subtitleViewControl,
        subtitleRouter
    ), MeetingModel.MeetingEventListener, FollowModel.FollowModelListener, RealtimeSubtitleView.ModelDelegate,
    SubtitleHostView.SubtitleHostModel, RealtimeSubtitleState {

    private val rootView: ViewGroup = rootView

    /**
     * Kept as a non-null reference, so the router-backed members below call it directly, while
     * calls through the inherited router use safe calls.
     */
    private val subtitleRouter: SubtitleRouter = subtitleRouter

    /**
     * Reads false when no view control is attached, so a missing UI counts as a closed panel.
     */
    override val isSubtitlePanelOn: Boolean
        get() { return viewControl?.isSubtitlePanelOn() ?: false }

    override fun setSubtitlePanelVisible(isShow: Boolean) {
        viewControl?.setSubtitlePanelVisible(isShow)
    }

    /**
     * The router is updated first and unconditionally, so its panel visibility changes even when
     * viewControl is null.
     */
    override fun setSubtitleShowing(isShow: Boolean) {
        subtitleRouter.setSubtitlePanelVisible(isShow)
        viewControl?.setSubtitleShowing(isShow)
    }

    override fun onSubtitleStarted() {
        viewControl?.onSubtitleStarted()
    }

    /**
     * Deactivation through control comes before any tracking, so a JSON failure while building the
     * click payload cannot leave subtitles active.
     */
    override fun closeSubtitle() {
        control.setSubtitleActivated(false)
        try {
            val jsonObject = JSONObject()
            jsonObject.put("position", "subtitle_view")
            MeetingSubtitleEvent.instance
                .trackClick("close", "vc_meeting_onthecall_view", jsonObject, getVideoChat(), null)
        } catch (e: JSONException) {
            VcLogger.w(getTAG(), "[initViews]", e.message)
        }

        // The same CLOSE status is sent to four separate tracking calls, each tied to the current
        // video chat.
        val status = MeetingSubtitleEvent.SubtitleStatus.CLOSE
        MeetingSubtitleEvent.instance.trackSubtitleStatus(status, getVideoChat())
        MeetingSubtitleEvent.instance.trackStatusChange(status, getVideoChat())
        MeetingSubtitleEvent.instance.trackStatusSwitch(status, getVideoChat())
        MeetingSubtitleEvent.instance.trackStatusUpdate(status, getVideoChat())
    }

    override fun onSubtitleStopped() {
        viewControl?.onSubtitleStopped()
    }

    /**
     * Unlike closeSubtitle, this changes activation without emitting any tracking event.
     */
    override fun setSubtitleActivated(isOn: Boolean) {
        control.setSubtitleActivated(isOn)
    }

    override fun setHistoryShown(isShowHistory: Boolean) {
        control.setHistoryShown(isShowHistory)
    }

    override fun selectParticipant(id: String?) {
        control.selectParticipant(id)
    }

    override fun onSubtitleReset() {
        viewControl?.onSubtitleReset()
    }

    override fun onSubtitleDataReceived(subtitleData: MeetingSubtitleData?) {
        viewControl?.onSubtitleDataReceived(subtitleData)
    }

    // Looked up once from the meeting service and cached afterwards.
    override val role: ParticipantRole?
        get() {
            // The cache holds only after a non-null role is returned; while the service is absent
            // or has no role, each read queries it again.
            if (participantRole == null) {
                participantRole = meetingService?.participantRole
            }
            return participantRole
        }

    override fun findParticipant(user: ByteviewUser?): Participant? {
        return meetingService.findParticipant(user)
    }
    override val screenSharedData: InMeetingData.ScreenSharedData?
        get() {
            return meetingService?.screenSharedData
        }

    /**
     * Event dispatch, reporting and navigation go through the nullable base router, so these calls
     * are dropped when it is absent.
     */
    override fun dispatchViewEvent(ev: MvpTracker?) {
        router?.dispatchViewEvent(ev)
    }

    override fun setHistoryShown2(shown: Boolean) {
        viewControl?.setHistoryShown2(shown)
    }

    override fun isMeetingStarted(): Boolean {
        return control.isMeetingStarted()
    }

    override fun updateSubtitleStatus(
        subtitleStatusData: InMeetingData.SubtitleStatusData?
    ) {
        viewControl?.updateSubtitleStatus(subtitleStatusData)
    }
    override fun reportEvent(pageType: String, action: String) {
        router?.reportEvent(pageType, action)
    }

    override fun bindHistoryItem(itemView: View?, isSuitQuota: Boolean) {
        viewControl?.bindHistoryItem(itemView, isSuitQuota)
    }

    override fun setSubtitleEnabledState(isOn: Boolean, isFromMeetingInfoUpdate: Boolean) {
        viewControl?.setSubtitleEnabledState(isOn, isFromMeetingInfoUpdate)
    }

    override fun onDisplayModeChange(src: DisplayMode?, dst: DisplayMode?) {
        viewControl?.onDisplayModeChange(src, dst)
    }

    override fun stopSubtitle() {
        subtitleRouter.stopSubtitle()
    }

    override fun showAISummary(duration: Long, content: MeetingAISummaryData?) {
        router?.showAISummary(duration, content)
    }

    override fun isInterpretationActive(): Boolean {
        return control.isInterpretationActive()
    }

    /**
     * Hands the success lambda and isForceRemote to viewControl's requestSubtitleSetting; nothing
     * happens when viewControl is null.
     */
    override fun openSubtitleSetting(activity: Activity, onSuccess: () -> Unit, isForceRemote: Boolean) {
        viewControl?.requestSubtitleSetting(onSuccess, isForceRemote)
    }

    override fun onTransform(src: Int, dst: Int, event: Int) {
        viewControl?.onTransform(src, dst, event)
    }

    override fun reportContentEvent(pageType: String, action: String, contentType: String) {
        router?.reportContentEvent(pageType, action, contentType)
    }

    override fun onSubtitleLanguageUpdated(subtitleLang: String?, spokenLang: String?, isFromMeetingInfoUpdate: Boolean) {
        viewControl?.onSubtitleLanguageUpdated(
            subtitleLang,
            spokenLang,
            isFromMeetingInfoUpdate
        )
    }

    /**
     * This and the other router-backed state members read subtitleRouter on every access; this
     * class caches none of them.
     */
    override val isSubtitleSupported: Boolean
        get() { return subtitleRouter.isSubtitleSupported }

    override fun isSpeechRecognitionReady(): Boolean {
        return subtitleRouter.isSpeechRecognitionReady()
    }

    /**
     * Backing field for role; it starts null and is filled on the first read that gets a non-null
     * value.
     */
    private var participantRole: ParticipantRole? = null
    override val isSubtitleEditable: Boolean
        get() { return subtitleRouter.isSubtitleEditable }

    override val followInfo: FollowInfo?
        get() { return subtitleRouter.followInfo }

    override val sketchUiType: SketchUiType?
        get() { return subtitleRouter.sketchUiType }

    override fun startSubtitle() {
        subtitleRouter.startSubtitle()
    }

    override fun getSubtitleStatus(): InMeetingData.SubtitleStatusData.Status? {
        return control.getSubtitleStatus()
    }

    override fun setSubtitleVisible(isShow: Boolean) {
        subtitleRouter.setSubtitleVisible(isShow)
    }

    override fun isLandscape(): Boolean {
        return viewControl?.isLandscape() ?: false
    }

    override fun isInSketch(): Boolean {
        return subtitleRouter.isInSketch()
    }

    override fun onParticipantsNameChanged() {
        viewControl?.onParticipantsNameChanged()
    }

    /**
     * Strictly greater than one: a count of 0 or 1 gives false, and 2 gives true.
     */
    override fun hasMultipleParticipants(): Boolean {
        return subtitleRouter.participantCount > 1
    }

    override fun onSubtitleUpdated() {
        viewControl?.onSubtitleUpdated()
    }

    override val subtitleLineCount: Int
        get() { return subtitleRouter.subtitleLineCount }

    override val isSubtitleRecording: Boolean
        get() { return subtitleRouter.isSubtitleRecording }

    override fun getTAG(): String {
        return TAG
    }

    /**
     * The restart is always forwarded with the same fixed arguments true, true, false, whatever
     * triggered it.
     */
    override fun onSubtitleRestart() {
        viewControl?.onSubtitleRestart(true, true, false)
    }

    override fun navigateBack() {
        router?.navigateBack()
    }

    override fun isSubtitleRunning(): Boolean {
        return control.isSubtitleRunning()
    }

    /**
     * Returns true only for an explicit true; a null subtitle info or a false flag gives false,
     * whereas getSupportSpokenLanguage asks control and may return null.
     */
    override fun supportsSpokenLanguage(): Boolean {
        return getSubtitleInfo()?.supportSetSpokenLanguage == true
    }

    override fun getSupportSpokenLanguage(): Boolean? {
        return control.getSupportSpokenLanguage()
    }

    override fun getDisplayMode(): DisplayMode {
        return meetingService.displayMode
    }

    override fun isRecordingSubtitle(): Boolean {
        return control.isRecordingSubtitle()
    }

    override fun onSubtitleReady() {
        viewControl?.onSubtitleReady()
    }

    /**
     * Runs in order: control shows the history, then the router opens the sidebar, then the report
     * is sent.
     */
    override fun openSubtitleSettings() {
        control.showSubtitleHistory()
        subtitleRouter.showSubtitleSidebar()
        // On a pad the sidebar opens without the sidebar_window report; on other devices the
        // report is sent.
        if (!DeviceUtils.isPad()) {
            reportEvent("realtime_subtitle", "sidebar_window")
        }
    }

    override val isSketchMode: Boolean
        get() { return subtitleRouter.isSketchMode }

    override fun isSubtitleStreaming(): Boolean {
        return subtitleRouter.isSubtitleStreaming()
    }

    /**
     * Always false here, whatever the meeting state.
     */
    override val isSubtitleLocked: Boolean
        get() { return false }

    override fun setSubtitleOn(isOn: Boolean) {
        subtitleRouter.setSubtitleOn(isOn)
    }

    /**
     * Log tag returned by getTAG, which closeSubtitle uses when it logs a JSON failure.
     */
    private val TAG = "SubtitlePresenter"

    override fun onInMeetingInfoChanged(info: VideoChatInMeetingInfo?) {
        viewControl?.onSubtitleUpdated()
    }

    override fun getVideoChat(): VideoChat = meetingService.getVideoChat()

    override fun getPageIndex(): Int = 0

    override fun getMeetingType(): VideoChat.Type? = meetingService?.getMeetingType()

    override fun isRecordingEnabled(): Boolean = meetingService?.getViewModel()?.isRecordingEnabled() ?: false

    override fun getMeetingSource(): VideoChat.MeetingSource? = meetingService?.getMeetingSource()

    override fun isFullScreen(): Boolean = meetingService?.getDisplayMode() == DisplayMode.FULL_SCREEN

    override fun isSubtitleDisabled(): Boolean = !isSubtitleSupported

    override fun getParticipants(): List<Participant>? = meetingService?.getParticipants()

    override fun getMeetingData(): FollowModel? = meetingService?.getFollowModel()

    override fun getLanguage(): MeetingModel? = meetingService?.getMeetingData()

    override fun getLobbyData(): LobbyData? = meetingService?.getMeetingData()?.getLobbyData()

    override fun getMeetingStateService(): MeetingStateService? = meetingService?.getService(MeetingStateService::class.java)

    override fun getPresenterDispatcher(): MeetingSession? = meetingService?.getSession()

    private fun getSubtitleInfo() = control.getSubtitleInfo()

}
