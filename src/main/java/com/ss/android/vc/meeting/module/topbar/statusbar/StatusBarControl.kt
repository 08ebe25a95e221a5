/*
 * The status bar's control: answers local status questions from the meeting facade and its own
 * state (network icon, language, popup, seq id), and pushes a refresh to its listener.
 */
package com.ss.android.vc.meeting.module.topbar.statusbar

import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.LanguageType
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade
import com.ss.android.vc.meeting.module.topbar.TopBarControl

class StatusBarControl(meetingService: MeetingFacade, router: MeetingManager) : MeetingControl<StatusBarListener, MeetingManager>(meetingService, router) {
    var topBarHeight = 0
    var currentLanguage: LanguageType? = null
    var networkIconType: TopBarControl.NetworkIconType? = null
    var audienceNum = 0
    var recordingPaused = false
    var speakingVisible = false
    var immerseEnabled = true
    private var seqId: String? = null
    private var lastRecording: InMeetingData.RecordMeetingData.RecordingStatus? = null
    private var lastTranscribe: InMeetingData.TranscribeStatusData.Status? = null

    override fun getTAG() = "StatusBarControl"

    override fun onPresenterCreate() {
        refreshStatusBar(true)
    }

    fun isAudioEnabled() = meetingService.isAudioEnabled()

    fun isSharing() = meetingService.isSharingContent()

    fun isPopupShowing() = router.isPopupShowing()

    fun isTranscribing() = meetingService.getTranscribeStatus() == InMeetingData.TranscribeStatusData.Status.TRANSCRIPT_ON

    fun isNetworkPoor() = networkIconType != null && networkIconType != TopBarControl.NetworkIconType.GOOD

    fun isImmerseEnabled() = immerseEnabled

    val isAudioMuted: Boolean
        get() = meetingService.getLocalSettings()?.isMicrophoneMuted ?: true

    fun getAudienceCount() = audienceNum

    val isInterpretationOn: Boolean
        get() = meetingService.isInterpretationOn()

    fun isRecordingPaused() = recordingPaused

    fun isSpeakingVisible() = speakingVisible

    fun setSeqId(seqId: String?) {
        this.seqId = seqId
    }

    fun isSeqIdMatched(seqId: String?) = seqId != null && seqId == this.seqId

    /** Pushes the recording and transcription state to the listener when it changed, or always when forced. */
    fun refreshStatusBar(force: Boolean) {
        val listener = _getControlListener() ?: return
        val recording = meetingService.getRecordingStatus()
        val transcribe = meetingService.getTranscribeStatus()
        if (force || recording != lastRecording) listener.showRecordingStatus(recording)
        if (force || transcribe != lastTranscribe) listener.showTranscribeStatus(transcribe)
        lastRecording = recording
        lastTranscribe = transcribe
    }
}
