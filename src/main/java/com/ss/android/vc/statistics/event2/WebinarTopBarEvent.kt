/*
 * Sends a top-bar button click as vc_meeting_onthecall_click with the button tag, user type and
 * the meeting's videoChat. A null MeetingFacade only logs a warning and sends nothing.
 */
package com.ss.android.vc.statistics.event2

import com.ss.android.vc.common.log.VcLogger
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade
import org.json.JSONException
import org.json.JSONObject
import statistics.EventReporter

object WebinarTopBarEvent {

    private val TAG = "WebinarLiveTopBarEvent"

    /**
     * vc_meeting_onthecall_click
     */
    @JvmStatic
    fun sendTopBarBtnClicked(meetingService: MeetingFacade?, btnTag: String, userType: String) {
        if (meetingService == null) {
            VcLogger.w(TAG, "[sendTopBarBtnClickedEvent]", "skip for null service")
            return
        }
        val params = JSONObject()
        // A JSONException is only logged, so the event is still sent with whatever fields were
        // already put.
        try {
            params.put("click", btnTag)
            params.put("user_type", userType)
        } catch (e: JSONException) {
            VcLogger.w(TAG, "[sendTopBarBtnClickedEvent]", "exception: ${e.message}")
        }
        EventReporter.sendEvent("vc_meeting_onthecall_click", params, meetingService.videoChat)
    }

}
