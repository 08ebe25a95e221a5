/*
 * The meeting's speech (transcription) service as the transcription module reaches it.
 */
package speech

import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VcRootViewControl
import com.ss.android.vc.speech.SpeechEngine

class SpeechService(val rootControl: MeetingRootControl, val rootViewControl: VcRootViewControl) {
    fun stop() {
        SpeechEngine.get().stop(rootControl.meetingFacade.getMeetingId())
    }
}
