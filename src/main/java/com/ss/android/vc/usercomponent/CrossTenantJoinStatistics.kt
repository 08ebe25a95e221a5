/*
 * Sends "vc_multiuser_join_meeting" tracking events for one meeting, tagged with its id and
 * encryption type.
 */
package com.ss.android.vc.usercomponent

import com.ss.android.vc.common.log.VcLogger
import org.json.JSONException
import org.json.JSONObject
import tracker.EventTracker
import usercontext.UserComponentContext

class CrossTenantJoinStatistics(private val meetingId: String, private val isE2ee: Boolean) {
    private fun sendEvent(ucc: UserComponentContext, action: Int) {
        try {
            val param = JSONObject()
            param.put("conference_id", meetingId)
            // call_type is 1 when isE2ee is true and 2 otherwise.
            param.put("call_type", if (isE2ee) 1 else 2)
            param.put("action", action)
            // Integer division truncates to whole seconds, for example 12345 ms becomes 12.
            param.put("timestamp", System.currentTimeMillis() / 1000)
            param.put("reason", "")
            EventTracker.track(ucc, "vc_multiuser_join_meeting", param)
        } catch (e: JSONException) {
            VcLogger.w("CrossTenantJoinStatistics", "[sendEvent]", e.message)
        }
    }

    fun reportJoinSuccess(ucc: UserComponentContext, isJoinSuccess: Boolean) {
        // Sends action 3 only on success; a failure sends nothing.
        if (isJoinSuccess) {
            sendEvent(ucc, 3)
        }
    }

    fun reportJoinResult(ucc: UserComponentContext, isJoinSuccess: Boolean) {
        // Always sends exactly one event: action 1 on success, 2 on failure.
        sendEvent(ucc, if (isJoinSuccess) 1 else 2)
    }

}
