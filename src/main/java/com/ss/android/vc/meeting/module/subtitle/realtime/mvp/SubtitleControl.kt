/*
 * The realtime subtitle module's control: whether subtitles are activated and running, the
 * history and selected speaker, the subtitle status, and the subtitle info of the meeting.
 */
package com.ss.android.vc.meeting.module.subtitle.realtime.mvp

import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.subtitle.VideoChatSubtitleSetting
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade

/**
 * Holds the subtitle switch. Each change goes to the router, which runs the stream, and to the
 * control listener, which runs the view. The status mirrors the last switch and starts as UNKNOWN.
 */
class SubtitleControl(meetingService: MeetingFacade, router: SubtitleRouter) :
    MeetingControl<RealtimeSubtitleView.ModelDelegate, SubtitleRouter>(meetingService, router) {
    var isActivated = false
        private set
    var isHistoryShown = false
        private set
    var selectedParticipantId: String? = null
        private set
    private var status = InMeetingData.SubtitleStatusData.Status.UNKNOWN
    private var subtitleInfo: VideoChatSubtitleSetting.SubtitleInfo? = null

    override fun getTAG() = "SubtitleControl"

    override fun onPresenterCreate() {}

    /** Activating starts the subtitles and shows them; deactivating stops and hides them. */
    fun setSubtitleActivated(isOn: Boolean) {
        // Repeating the current value does nothing: no restart, no status change, no listener
        // calls.
        if (isActivated == isOn) return
        isActivated = isOn
        status = if (isOn) InMeetingData.SubtitleStatusData.Status.ON else InMeetingData.SubtitleStatusData.Status.OFF
        // The router starts or stops the stream before the listener shows or hides the panel and
        // hears of the start or stop.
        if (isOn) router.startSubtitle() else router.stopSubtitle()
        _getControlListener()?.setSubtitleShowing(isOn)
        if (isOn) _getControlListener()?.onSubtitleStarted() else _getControlListener()?.onSubtitleStopped()
    }

    fun setHistoryShown(isShow: Boolean) {
        isHistoryShown = isShow
        // The listener is told even when the value has not changed.
        _getControlListener()?.setHistoryShown2(isShow)
    }

    fun showSubtitleHistory() = setHistoryShown(true)

    fun selectParticipant(id: String?) {
        selectedParticipantId = id
    }

    /**
     * Started only while on the call and before the meeting has ended.
     */
    fun isMeetingStarted() = meetingService.isOnTheCall() && !meetingService.isMeetingEnded()

    fun isInterpretationActive() = meetingService.isInterpretationOn()

    fun getSubtitleStatus(): InMeetingData.SubtitleStatusData.Status = status

    /**
     * Running needs both the switch on and the router streaming.
     */
    fun isSubtitleRunning() = isActivated && router.isSubtitleStreaming()

    /**
     * Null when no subtitle info has been set.
     */
    fun getSupportSpokenLanguage(): Boolean? = subtitleInfo?.supportSetSpokenLanguage

    fun getSubtitleInfo() = subtitleInfo

    fun setSubtitleInfo(info: VideoChatSubtitleSetting.SubtitleInfo?) {
        subtitleInfo = info
    }

    fun isRecordingSubtitle() = router.isSubtitleRecording
}
