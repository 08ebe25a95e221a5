/*
 * The realtime subtitle module's router: starts and stops the meeting's subtitle stream from the
 * speech engine, opens the settings sidebar and the AI summary, reports the module's events, and
 * answers the sketch, follow and participant questions from the session.
 */
package com.ss.android.vc.meeting.module.subtitle.realtime.mvp

import com.ss.android.vc.entity.MeetingAISummaryData
import com.ss.android.vc.entity.follow.FollowInfo
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VcRootViewControl
import com.ss.android.vc.meeting.module.mvp.BaseMvpRouter
import com.ss.android.vc.meeting.module.sketch.SketchUiType
import com.ss.android.vc.mvpBase.MvpTracker
import com.ss.android.vc.speech.SpeechEngine
import org.json.JSONObject

/**
 * Owns the streaming flag. The panel, sidebar, summary and subtitle flags only record requests and
 * show nothing themselves. Other answers are read from the facade and root control at call time.
 */
class SubtitleRouter(rootControl: MeetingRootControl, rootViewControl: VcRootViewControl) : BaseMvpRouter(rootControl, rootViewControl) {
    private val facade get() = rootControl.meetingFacade
    private var streaming = false
    var isPanelVisible = false
        private set
    var isSubtitleVisible = true
        private set
    var isSidebarShown = false
        private set
    var aiSummaryDuration: Long? = null
        private set
    var isSubtitleOn = false
        private set

    /** The speech engine sends the meeting's subtitle lines to the subtitle presenter. */
    fun startSubtitle() {
        // The flag is set before the engine starts. Each line goes to whichever presenter is found
        // when the line arrives, and lines are dropped if none is found.
        streaming = true
        SpeechEngine.get().startSubtitles(facade.getMeetingId()) { line ->
            rootViewControl.findPresenter(RealtimeSubtitlePresenter::class.java)?.onSubtitleDataReceived(line)
        }
    }

    fun stopSubtitle() {
        streaming = false
        SpeechEngine.get().stopSubtitles(facade.getMeetingId())
    }

    fun isSubtitleStreaming() = streaming

    /**
     * Ready needs the stream running and the RTC connection up.
     */
    fun isSpeechRecognitionReady() = streaming && facade.isRtcConnected()

    fun setSubtitlePanelVisible(isShow: Boolean) {
        isPanelVisible = isShow
    }

    fun setSubtitleVisible(isShow: Boolean) {
        isSubtitleVisible = isShow
    }

    fun setSubtitleOn(isOn: Boolean) {
        isSubtitleOn = isOn
    }

    fun showSubtitleSidebar() {
        isSidebarShown = true
    }

    fun showAISummary(duration: Long, content: MeetingAISummaryData? = null) {
        // Only the duration is kept; the content is not stored.
        aiSummaryDuration = duration
    }

    fun reportEvent(pageType: String, action: String) {
        // Sends an event with a JSON body holding the action. Nothing is sent when the facade has
        // no event repo.
        facade.getEventRepo()?.track(pageType, JSONObject().put("action", action))
    }

    fun reportContentEvent(pageType: String, action: String, contentType: String) {
        facade.getEventRepo()?.track(pageType, JSONObject().put("action", action).put("content_type", contentType))
    }

    fun dispatchViewEvent(ev: MvpTracker?) {
        // A null event is not reported.
        if (ev != null) reportEvent(ev.pageType, ev.action)
    }

    fun navigateBack() {
        // Going back only closes the sidebar.
        isSidebarShown = false
    }

    val isSubtitleSupported: Boolean
        get() = !facade.isViewerMode()

    val isSubtitleEditable: Boolean
        get() = facade.isLocalHost() || facade.isCoHostOfMeeting()

    val followInfo: FollowInfo?
        get() = rootControl.followView?.followInfo

    val sketchUiType: SketchUiType?
        get() = if (isInSketch()) SketchUiType.ANNOTATION else SketchUiType.NONE

    val isSketchMode: Boolean
        get() = isInSketch()

    /**
     * False when the root control has no sketch control.
     */
    fun isInSketch() = rootControl.sketchControl?.isInSketch() == true

    val participantCount: Int
        get() = facade.getParticipantCount()

    val subtitleLineCount: Int
        get() = rootViewControl.findViewControl(SubtitleViewControl::class.java)?.lineCount ?: 0

    val isSubtitleRecording: Boolean
        get() = facade.getRecordingStatus() != null && facade.getRecordingStatus() != com.ss.android.vc.entity.InMeetingData.RecordMeetingData.RecordingStatus.NONE
}
