/*
 * The meeting's speech (transcription) service as the transcription module reaches it.
 */
package speech

import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VcRootViewControl
import com.ss.android.vc.sdk.VcSdk

class SpeechService(val rootControl: MeetingRootControl, val rootViewControl: VcRootViewControl) {
    /** Asks the meeting's backend to stop transcribing: it stops the speech engine and pushes the new status. */
    fun stop() {
        VcSdk.get().requestTranscription(rootControl.meetingFacade.getMeetingId(), false)
    }
}
