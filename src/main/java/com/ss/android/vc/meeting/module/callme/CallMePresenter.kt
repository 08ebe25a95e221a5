/*
 * Links the call-me view, the control and the router. Choices made in the view go to
 * CallMeControl, and the control's requests to show the dialog or refresh call info go back to the
 * view. Audio-mode updates are handed to CallMeRouter, which spreads them across the meeting UI.
 * State queries read the meeting service directly rather than going through the control.
 */
package com.ss.android.vc.meeting.module.callme

import android.app.Activity
import com.ss.android.vc.entity.CallMeInfo
import com.ss.android.vc.meeting.model.MeetingDataSource
import com.ss.android.vc.meeting.module.mvp.BaseMeetingPresenter
import com.ss.android.vc.statistics.event2.VcEventTracker

class CallMePresenter(
    control: CallMeControl,
    viewControl: CallMeView?,
    private val router: CallMeRouter
) : BaseMeetingPresenter<CallMeControl, CallMeView, CallMeRouter>(control, viewControl, router),
    CallMeViewListener, CallMeControlListener, CallMePresenterListener {
    override fun getTAG(): String {
        return "CallMePresenter"
    }

    override fun onAudioModeSelected(@CallMeAudioMode audioMode: Int) {
        control.onAudioModeSelected(audioMode)
    }

    override fun showCallMeTips() {
        control.showCallMeTipsIfNeeded()
    }

    override fun showCallMeView(
        activity: Activity?,
        @CallMeAudioMode audioMode: Int,
        listener: CallMeDialog.CallMeListener?
    ) {
        // Without a view this does nothing, and the dialog is not shown.
        if (viewControl != null) {
            // The call-me flag is passed in so the dialog can open in its active-call state. It is
            // false when there is no data source.
            val isCallMeActive = if (meetingService.getMeetingDataSource() != null) meetingService.getMeetingDataSource()
                .isCallMeActive() else false
            viewControl.showDialog(activity, audioMode, isCallMeActive, listener)
        }
    }

    override fun onCallMeInfoChanged(callMeInfo: CallMeInfo) {
        viewControl?.updateCallMeInfo(callMeInfo)
    }

    override fun isAudioConnected(): Boolean {
        return meetingService.isLocalSpeaking()
    }

    override fun isMeetingActive(): Boolean {
        return meetingService.isInMeeting()
    }

    override fun isCallMeActive(): Boolean {
        val meetingDataSource: MeetingDataSource? = meetingService.getMeetingDataSource()
        return meetingDataSource != null && meetingDataSource.isCallMeActive()
    }

    override fun setAudioMode(@CallMeAudioMode audioMode: Int) {
        // The router pushes the mode to every screen component that shows it.
        router.setAudioMode(audioMode)
    }

    /**
     * Falls back to 1, the internet-audio mode in CallMeControl's mapping, when either the service
     * or its data source is missing.
     */
    override fun getCurrentAudioMode(): Int {
        if (meetingService != null && meetingService.getMeetingDataSource() != null) {
            return meetingService.getMeetingDataSource().getAudioMode()
        }
        return 1
    }

    override fun trackClick(
        envName: String,
        clickName: String,
        target: String?,
        option: String?,
        content: String?,
        isMore: Boolean?,
        isKeepPhone: Boolean?
    ) {
        // Adds the current video chat and display name, so callers need to supply only the event's
        // own fields.
        VcEventTracker.trackClick(
            meetingService.getVideoChat(),
            meetingService.getDisplayName(),
            envName,
            clickName,
            target,
            option,
            content,
            isMore,
            isKeepPhone
        )
    }
}
