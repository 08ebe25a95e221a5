/*
 * Serves as both host and listener for the status bar by forwarding every call to one of three
 * collaborators handed to the base presenter. control answers local status questions such as
 * audio, sharing, network, recording pause and seq id. router answers meeting-level questions and
 * opens popups, and viewControl receives display updates. Reads from router, meetingService and
 * viewControl fall back to fixed values such as false, 0, null, 0f or GRID when those references
 * are null, so the status bar can still be queried while they are absent. Calls that report a
 * state change update viewControl first and then notify router.
 */
package com.ss.android.vc.meeting.module.topbar.statusbar

import android.app.Activity
import android.view.View
import com.ss.android.vc.common.log.VcLogger
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.LanguageType
import com.ss.android.vc.entity.ParticipantRole
import com.ss.android.vc.entity.VcI18nKeyInfo
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.lark.guidetips.VideoChatGuideConstants
import com.ss.android.vc.meeting.basedialog.DialogManager
import com.ss.android.vc.meeting.module.mvp.BaseMeetingPresenter
import com.ss.android.vc.meeting.module.topbar.TopBarControl
import com.ss.android.vc.meeting.module.topbar.minutes.MinutesHelper
import com.ss.android.vc.meeting.module.topbar.minutes.MinutesStatusEvent
import com.ss.android.vc.meeting.module.topbar.statusbar.viewholder.StatusBarViewHolder
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import tracker.EventTrackerFactory
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements StatusBarHost, which the status bar queries for state, StatusBarListener, which
 * it calls on user actions and state changes, and StatusBarPresenter, by which other modules find
 * it; the class keeps no fields of its own and holds its collaborators only through the base
 * presenter.
 */
class StatusBarPresenter2(control: StatusBarControl, viewControl: UserKvStore, router: MeetingManager) :
    BaseMeetingPresenter<StatusBarControl, UserKvStore, MeetingManager>(control, viewControl, router),
    StatusBarHost, StatusBarListener, StatusBarPresenter {
    override fun isAudioEnabled(): Boolean {
        return control.isAudioEnabled()
    }

    override fun getBarWidth(): Int {
        // Gives 0 when router is null, so layout code reading the width gets a number instead of a
        // failure.
        return router?.getBarWidth() ?: 0
    }

    override fun isHost(): Boolean {
        return router?.isHost() ?: false
    }

    override fun isSharing(): Boolean {
        return control.isSharing()
    }

    override fun getTopBarHeight(): Int {
        return control.topBarHeight
    }

    override fun hideBar() {
        router?.hideBar()
    }

    override fun getViewHeight(): Int {
        return router?.getViewHeight() ?: 0
    }

    override fun hideNetworkIcon() {
        router?.hideNetworkIcon()
    }

    override fun getParticipantRole(): ParticipantRole? {
        return meetingService?.participantRole
    }

    override fun getParticipantFlag(): Boolean? {
        return router?.getParticipantFlag()
    }

    override fun getTopBarScale(): Float {
        // Returns 0f whenever viewControl is null; otherwise the scale comes from viewControl's
        // getTopBarScale.
        return if (viewControl != null) viewControl.getTopBarScale() else 0f
    }

    override fun getCurrentLanguage(): LanguageType? {
        return control.currentLanguage
    }

    override fun dismissPopup() {
        router?.dismissPopup()
    }

    override fun onMinutesClicked() {
        // router handles the click first, then viewControl receives the same click, so both sides
        // are told in that fixed order.
        router?.onMinutesClicked()
        viewControl?.onMinutesClicked()
    }

    override fun isRecording(): Boolean {
        return router?.isRecording ?: false
    }

    override fun isMeetingActive(): Boolean {
        return router?.isMeetingActive() ?: false
    }

    override fun isMeetingLocked(): Boolean {
        return router?.isMeetingLocked() ?: false
    }

    override fun isSharingScreen(): Boolean {
        // Any dialog showing through the DialogManager singleton makes this return true even when
        // router reports no share. Only without a dialog does router's isSharingScreen decide, and
        // a null router then gives false.
        return if (DialogManager.instance().isShowing()) {
            true
        } else {
            router != null && router.isSharingScreen
        }
    }

    override fun getNetworkIconType(): TopBarControl.NetworkIconType? {
        return control.networkIconType
    }

    override fun isPopupShowing(): Boolean {
        return control.isPopupShowing()
    }

    override fun isTranscribing(): Boolean {
        return control.isTranscribing()
    }

    override fun isMinutesRecording(): Boolean {
        return router?.isMinutesRecording() ?: false
    }

    override fun isNetworkPoor(): Boolean {
        return control.isNetworkPoor()
    }

    override fun isMobileLandscape(): Boolean {
        return router?.isMobileLandscape() ?: false
    }

    override fun getShowFlag(): Boolean? {
        return router?.getShowFlag()
    }

    override fun getMeetingSource(): VideoChat.MeetingSource? {
        return meetingService?.getMeetingSource()
    }

    override fun getPendingTip(): Pair<Boolean, Pair<String, VcI18nKeyInfo>>? {
        return router?.getPendingTip()
    }

    override fun isImmerseEnabled(): Boolean {
        return control.isImmerseEnabled()
    }

    override fun isCountdownVisible(): Boolean {
        return router?.isCountdownVisible() ?: false
    }

    override fun isAudioMuted(): Boolean {
        return control.isAudioMuted
    }

    override fun getAudienceCount(): Int {
        return control.getAudienceCount()
    }

    override fun isInterpretationOn(): Boolean {
        return control.isInterpretationOn
    }

    override fun getTargetLanguage(): LanguageType? {
        return router?.getTargetLanguage()
    }

    override fun getRecordingStatus(): InMeetingData.RecordMeetingData.RecordingStatus? {
        // The elvis operator supplies NONE both when meetingService is null and when it returns
        // null, so callers get a non-null status despite the nullable return type.
        return meetingService?.getRecordingStatus() ?: InMeetingData.RecordMeetingData.RecordingStatus.NONE
    }

    override fun getMeetingDuration(): Long? {
        return router?.getMeetingDuration()
    }

    override fun isSharingPaused(): Boolean {
        return meetingService?.getViewModel()?.isSharingPaused ?: false
    }

    override fun onStatusRefresh() {
        router?.onStatusRefresh()
    }

    override fun isRecordingPaused(): Boolean {
        return control.isRecordingPaused()
    }

    override fun isRecordingNotified(): Boolean {
        // Returns false while viewControl is null; isMinutesOpened uses the same fallback.
        return if (viewControl == null) false else viewControl.isRecordingNotified()
    }

    override fun isCameraOn(): Boolean {
        return router?.isCameraOn() ?: false
    }

    override fun isAudioOn(): Boolean {
        return router?.isAudioOn() ?: false
    }

    override fun isMinutesOpened(): Boolean {
        return if (viewControl == null) false else viewControl.isMinutesOpened()
    }

    override fun resetStatus() {
        router?.resetStatus()
    }

    override fun isVideoOn(): Boolean {
        return router?.isVideoOn() ?: false
    }

    override fun isCaptionShown(): Boolean {
        return router?.isCaptionShown() ?: false
    }

    override fun isSpeakingVisible(): Boolean {
        return control.isSpeakingVisible()
    }

    override fun isSeqIdMatched(seqId: String?): Boolean {
        // Matching is decided by control against the value it received through setSeqId; this
        // presenter keeps no copy.
        return control.isSeqIdMatched(seqId)
    }

    override fun setSafeMargin(safeMargin: Int) {
        router?.setSafeMargin(safeMargin)
    }

    override fun refreshStatusBar(force: Boolean) {
        // force is passed to control unchanged; what a forced refresh does differently is decided
        // there.
        control.refreshStatusBar(force)
    }

    override fun updateInterpretationState(isInterpretationOn: Boolean) {
        // Like the other show and update methods that target viewControl, this does nothing while
        // viewControl is null.
        viewControl?.updateInterpretationState(isInterpretationOn)
    }

    override fun showLanguageType(languageType: LanguageType?) {
        viewControl?.showLanguageType(languageType)
    }

    override fun bindLiveData(liveData: StatusBarLiveData) {
        viewControl?.bindLiveData(liveData)
    }

    override fun showRecordingStatus(recordingStatus: InMeetingData.RecordMeetingData.RecordingStatus) {
        viewControl?.showRecordingStatus(recordingStatus)
    }

    override fun showTranscribeStatus(transcribeStatus: InMeetingData.TranscribeStatusData.Status) {
        viewControl?.showTranscribeStatus(transcribeStatus)
    }

    override fun updateFullScreen(showFullScreen: Boolean) {
        viewControl?.updateFullScreen(showFullScreen)
    }

    override fun updateLockState(isLocked: Boolean) {
        // The view receives the new lock flag before router's onLockStateChanged runs. router gets
        // only the fact of a change, not the flag itself.
        viewControl?.updateLockState(isLocked)
        router?.onLockStateChanged()
    }

    override fun updateListeningState(isListening: Boolean) {
        viewControl?.updateListeningState(isListening)
    }

    override fun trackClickEvent(clickStr: String) {
        try {
            // The payload has a single key, click, holding the caller's string. For example,
            // clickStr "minutes" gives {"click":"minutes"}, sent under the event name
            // vc_meeting_onthecall_click.
            val params = JSONObject()
            params.put("click", clickStr)
            // A tracker is built from meetingService on every call; if the factory returns null,
            // the event is dropped without logging.
            val tracker = EventTrackerFactory.create(meetingService)
            tracker?.track("vc_meeting_onthecall_click", params)
        } catch (e: JSONException) {
            // Only a JSONException from building the payload is caught; it is logged as a warning
            // under this presenter's tag, and no event is sent.
            VcLogger.w(getTAG(), "[sendFloatingStatusMoveEvent]", e.message.toString())
        }
    }

    override fun updateAudienceNum(audienceNum: Int) {
        viewControl?.updateAudienceNum(audienceNum)
    }

    override fun updateDuration(duration: Long?) {
        viewControl?.updateDuration(duration)
    }

    override fun showAnchorPopup(anchorView: View?) {
        router?.showAnchorPopup(anchorView)
    }

    override fun setSeqId(seqId: String?) {
        control.setSeqId(seqId)
    }

    override fun attachActivity(activity: Activity?) {
        // A null activity shows nothing. Otherwise, a new MinutesHelper from the factory is shown
        // for the current meetingId each time this is called.
        if (activity != null) {
            MinutesHelper.Factory.create().show(activity, meetingId)
        }
    }

    override fun updateShowState(isShow: Boolean) {
        viewControl?.updateShowState(isShow)
    }

    override fun showPopupAtAnchor(anchor: View, isMobileLandscape: Boolean) {
        router?.showPopupAtAnchor(anchor, isMobileLandscape)
    }

    override fun updateNetworkIconState(isShow: Boolean, networkIconType: TopBarControl.NetworkIconType) {
        viewControl?.updateNetworkIconState(isShow, networkIconType)
    }

    override fun onViewHolderChanged(currentViewHolder: StatusBarViewHolder?, lastViewHolder: StatusBarViewHolder?) {
        router?.onViewHolderChanged(currentViewHolder, lastViewHolder)
    }

    override fun onViewHolderSwitched(currentViewHolder: StatusBarViewHolder?, lastViewHolder: StatusBarViewHolder?) {
        router?.onViewHolderSwitched(currentViewHolder, lastViewHolder)
    }

    override fun showInMeetingPopup(anchorView: View?, shouldPendingImmerse: Boolean) {
        router?.showInMeetingPopup(anchorView, shouldPendingImmerse)
    }

    override fun updateMinutesState(isMinutesOn: Boolean, minutesSeqId: String) {
        // Follows the same order as updateLockState: viewControl receives the on flag and
        // minutesSeqId, then router is only told that the minutes state changed.
        viewControl?.updateMinutesState(isMinutesOn, minutesSeqId)
        if (isMinutesOn) MinutesStatusEvent.sendMinutesShowEvent(getVideoChat(), isSharing(), false)
        router?.onMinutesStateChanged()
    }

    override fun showImmersePopup(anchorView: View?, shouldPendingImmerse: Boolean) {
        router?.showImmersePopup(anchorView, shouldPendingImmerse)
    }

    override fun showMobilePopup(anchor: View, isMobileLandscape: Boolean) {
        router?.showMobilePopup(anchor, isMobileLandscape)
    }

    override fun showGuideTip(anchorView: View, guideType: VideoChatGuideConstants.GuideType, mobileLandscape: Boolean) {
        router?.showGuideTip(anchorView, guideType, mobileLandscape)
    }

    override fun getTAG(): String {
        // This tag is returned to callers of getTAG and labels the warning logged by
        // trackClickEvent.
        return "StatusBarPresenter"
    }

    override fun getCurrentMode(): ViewModeControl.ViewMode {
        // GRID is the fallback view mode when router is null.
        return router?.getViewMode() ?: ViewModeControl.ViewMode.GRID
    }

    override fun getVideoChat(): VideoChat? {
        // Returns null when meetingService is null; otherwise the result is whatever
        // meetingService returns.
        return meetingService?.getVideoChat()
    }

    override fun showMobileTip(anchor: View, isMobileLandscape: Boolean) {
        router?.showMobileTip(anchor, isMobileLandscape)
    }

    override fun dismissGuideTip() {
        router?.dismissGuideTip()
    }

    override fun isGuideTipShowing(): Boolean {
        return router?.isGuideTipShowing() ?: false
    }

    override fun onStatusBarUpdated() {
        router?.onStatusBarUpdated()
    }

    override fun isMinutesEnabled(): Boolean {
        return router?.isMinutesEnabled() ?: false
    }

    /** Ready while the control still calls this presenter back, that is until it is detached. */
    override val isPresenterReady: Boolean
        get() = control._getControlListener() === this

    override fun onLockClicked() = trackClickEvent("lock")

    /**
     * The strip's transcribe label was tapped (MyAIRouter.hideStatusBarPanel also calls this when the
     * meeting ends): closes the status popup and, while transcribing, asks to stop transcription.
     */
    override fun onTranscribeClicked() {
        router?.dismissPopup()
        if (isTranscribing()) router?.stopTranscribing()
    }

    override fun onRecordClicked() = trackClickEvent("record")

    override fun onMinutesToggled() = onMinutesClicked()

    override fun isLiveEnabled(): Boolean = meetingService?.getViewModel()?.isLiveEnabled() ?: false

    override fun onPresenterDetached() = onDestroy()

    override fun onStartRefresh() = refreshStatusBar(true)

    /** Refreshes run only when asked (onStartRefresh, refreshPanel), so there is nothing to stop. */
    override fun onStopRefresh() {}

    /** Pushes the current recording and transcription state to the strip, then tells the top bar. */
    override fun refreshPanel() {
        refreshStatusBar(true)
        onStatusRefresh()
    }

}
