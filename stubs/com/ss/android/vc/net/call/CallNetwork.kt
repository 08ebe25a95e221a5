/*
 * Stand-in for the meeting server's call requests: an audio-mode change is answered on enqueue
 * from the meetings the SDK stand-in holds, the mode it sets is kept per meeting and pushed to the
 * meeting as a new local participant with that mode and a call-me status (the phone answers: ON_THE_CALL
 * for phone audio, IDLE otherwise). A share to a room is answered from the rooms it holds by share code.
 */
package com.ss.android.vc.net.call

import callback.ErrorInfo
import com.google.gson.Gson
import com.ss.android.vc.entity.CallMeInfo
import com.ss.android.vc.meeting.module.callme.CallMeAudioMode
import com.ss.android.vc.entity.InMeetingUpdateMessage
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.response.ShareScreenToRoomEntity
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
                val self = VcSdk.get().getMeeting(meetingId)?.localParticipant ?: return@Call
                val status = if (audioMode == CallMeAudioMode.PHONE) CallMeInfo.ParticipantStatus.ON_THE_CALL else CallMeInfo.ParticipantStatus.IDLE
                // A new participant as the server holds it (same id, device, RTC join id and state), with the mode and status.
                val pushed = Gson().let { it.fromJson(it.toJson(self), Participant::class.java) }
                pushed.participantSettings.audioMode = audioMode
                pushed.participantSettings.callMeInfo = CallMeInfo(status)
                VcSdk.get().push(InMeetingUpdateMessage().apply { this.meetingId = meetingId; upsertParticipants = arrayListOf(pushed) })
            }
        }
    }

    private val rooms = HashMap<String, ShareScreenToRoomEntity.RoomInfo>()

    @Synchronized
    fun putRoom(shareCode: String, room: ShareScreenToRoomEntity.RoomInfo) {
        rooms[shareCode] = room
    }

    /** A code no room shows is refused with SHARE_CODE_INVALID; a known one starts a share meeting in that room. */
    fun shareScreenToRoom(shareCode: String): CallRequests.Call<ShareScreenToRoomEntity> = CallRequests.Call { cb ->
        val room = synchronized(this) { rooms[shareCode] }
        if (room == null) cb.onError(ErrorInfo(SHARE_CODE_INVALID, "no room shows share code $shareCode"))
        else cb.onSuccess(ShareScreenToRoomEntity("share-" + room.roomId, room))
    }

    @Synchronized
    fun audioMode(meetingId: String): Int? = audioModes[meetingId]

    companion object {
        const val SHARE_CODE_INVALID = 231001

        @JvmStatic
        val instance = CallNetwork()
    }
}
