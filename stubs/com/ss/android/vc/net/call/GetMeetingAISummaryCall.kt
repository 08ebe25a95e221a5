/*
 * Stand-in for the backend's AI-summary request: answers with the summary the meeting SDK
 * stand-in holds for the meeting (none when it holds none), on the main thread.
 */
package com.ss.android.vc.net.call

import com.ss.android.vc.common.utils.ThreadUtils
import com.ss.android.vc.entity.MeetingAISummaryData
import com.ss.android.vc.sdk.VcSdk

class GetMeetingAISummaryCall(private val meetingId: String) {
    fun send(actionType: ActionType, callback: (MeetingAISummaryData?, ActionType) -> Unit) {
        val data = VcSdk.get().getAiSummary(meetingId)
        ThreadUtils.postOnUiThread { callback(data, actionType) }
    }

    companion object {
        /** Why the summary was fetched. */
        enum class ActionType { INIT, REFRESH, PUSH }
    }
}
