/*
 * The transcription content panel's router: its content is refreshed from the meeting's
 * transcription state, or reset.
 */
package com.ss.android.vc.meeting.module.transcribe.content

import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VcRootViewControl
import com.ss.android.vc.meeting.module.mvp.BaseMvpRouter

class TranscribeContentRouter(rootControl: MeetingRootControl, rootViewControl: VcRootViewControl) : BaseMvpRouter(rootControl, rootViewControl) {
    var refreshCount = 0
        private set
    var status: InMeetingData.TranscribeStatusData.Status? = null
        private set

    fun refresh() {
        refreshCount++
        status = rootControl.meetingFacade.getTranscribeStatus()
    }

    fun reset() {
        status = null
    }
}
