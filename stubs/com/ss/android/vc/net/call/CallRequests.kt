/*
 * Stand-in for the meeting server's host-manage requests: each request is answered on enqueue from
 * the meetings the SDK stand-in holds, and the attendee permissions it sets are kept per meeting and
 * pushed to the meeting as its video chat setting.
 */
package com.ss.android.vc.net.call

import callback.ErrorInfo
import callback.ResultCallback
import com.ss.android.vc.entity.request.HostManageRequest
import com.ss.android.vc.lark.setting.VideoChatSetting
import com.ss.android.vc.sdk.VcSdk

object CallRequests {
    /** One request: run when enqueued, answering the callback. */
    class Call<T>(private val run: (ResultCallback<T>) -> Unit) {
        fun enqueue(callback: ResultCallback<T>) = run(callback)
    }

    class AttendeePermission(val chat: Boolean, val reaction: Boolean)

    private val attendeePermissions = HashMap<String, AttendeePermission>()

    @JvmStatic
    @Synchronized
    fun attendeePermission(meetingId: String): AttendeePermission? = attendeePermissions[meetingId]

    /** Refused when the meeting is unknown or the action is not an attendee permission change. */
    @JvmStatic
    fun updateAttendeePermission(meetingId: String?, action: HostManageRequest.Action, chatAllowed: Boolean, reactionAllowed: Boolean,
                                 participantChange: Boolean, attendeeChange: Boolean): Call<String> = Call { cb ->
        when {
            meetingId == null || VcSdk.get().getMeeting(meetingId) == null -> cb.onError(ErrorInfo(404, "meeting $meetingId not found"))
            action != HostManageRequest.Action.ATTENDEE_PERMISSION_CHANGE || !attendeeChange -> cb.onError(ErrorInfo(400, "unsupported action $action"))
            else -> {
                synchronized(this) { attendeePermissions[meetingId] = AttendeePermission(chatAllowed, reactionAllowed) }
                cb.onSuccess(meetingId)
                VcSdk.get().push(VideoChatSetting().apply { isAllowSendMessage = chatAllowed; isAllowSendReaction = reactionAllowed })
            }
        }
    }

    @JvmStatic
    @Synchronized
    fun reset() = attendeePermissions.clear()
}
