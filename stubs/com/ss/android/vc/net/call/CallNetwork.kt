/*
 * Stand-in for the meeting server's call requests: an audio-mode change is answered on enqueue
 * from the meetings the SDK stand-in holds, and the mode it sets is kept per meeting.
 */
package com.ss.android.vc.net.call

import callback.ErrorInfo
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.sdk.VcSdk

class CallNetwork {
    private val audioModes = HashMap<String, Int>()

    /** Refused for an unknown meeting or a mode outside 1..3. */
    fun changeAudioMode(meetingId: String?, audioMode: Int, reason: Int, role: ParticipantMeetingRole?): CallRequests.Call<String?> = CallRequests.Call { cb ->
        when {
            meetingId == null || VcSdk.get().getMeeting(meetingId) == null -> cb.onError(ErrorInfo(404, "meeting $meetingId not found"))
            audioMode !in 1..3 -> cb.onError(ErrorInfo(400, "bad audio mode $audioMode"))
            else -> {
                synchronized(this) { audioModes[meetingId] = audioMode }
                cb.onSuccess(meetingId)
            }
        }
    }

    @Synchronized
    fun audioMode(meetingId: String): Int? = audioModes[meetingId]

    companion object {
        @JvmStatic
        val instance = CallNetwork()
    }
}
