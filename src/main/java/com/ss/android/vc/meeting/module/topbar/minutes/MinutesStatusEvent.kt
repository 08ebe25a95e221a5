/*
 * Builds tracking payloads for the minutes feature and sends them through EventReporter under
 * three event names: one for the in-meeting status display, one for in-meeting button clicks and
 * one for popup clicks. Each method creates a fresh JSONObject, fills its fields and reports it. A
 * JSONException thrown while building is caught and logged as a warning, so callers never see it
 * and that event is simply not sent.
 */
package com.ss.android.vc.meeting.module.topbar.minutes

import android.text.TextUtils

import com.ss.android.vc.common.log.VcLogger
import com.ss.android.vc.entity.VideoChat

import kotlin.jvm.JvmStatic

import statistics.EventReporter

import org.json.JSONException
import org.json.JSONObject

object MinutesStatusEvent {
    // 妙记会中状态显示埋点
    @JvmStatic
    fun sendMinutesShowEvent(videoChat: VideoChat?, isSharing: Boolean, isShowInterviewRecord: Boolean) {
        val jsonObject: JSONObject
        try {
            jsonObject = JSONObject()
            // Booleans are sent as the strings "true" or "false", not as JSON booleans, so a
            // receiver must compare strings.
            jsonObject.put("is_show_interview_record", isShowInterviewRecord.toString())
            jsonObject.put("is_sharing", isSharing.toString())
            EventReporter.report("vc_meeting_onthecall_view", jsonObject, videoChat)
        } catch (e: JSONException) {
            VcLogger.w("MinutesStatusEvent@", "[sendMinutesShowEvent]", "exception = " + e.message)
        }
    }

    // 妙记会中按钮交互追踪
    @JvmStatic
    fun sendMinutesInMeetingClickEvent(clickEvent: String?, target: String?, videoChat: VideoChat?, isSharing: Boolean) {
        val jsonObject: JSONObject
        try {
            jsonObject = JSONObject()
            // TextUtils.isEmpty treats null and "" alike, so either one leaves the "target" key
            // out of the payload entirely.
            if (!TextUtils.isEmpty(target)) {
                jsonObject.put("target", target)
            }
            // With org.json, putting a null value removes the key, so a null clickEvent leaves
            // "click" absent instead of storing null.
            jsonObject.put("click", clickEvent)
            jsonObject.put("is_sharing", isSharing.toString())
            EventReporter.report("vc_meeting_onthecall_click", jsonObject, videoChat)
        } catch (e: JSONException) {
            VcLogger.w("MinutesStatusEvent@", "[sendMinutesInMeetingClickEvent]", "exception = " + e.message)
        }
    }

    // 会中妙记弹出提示埋点
    @JvmStatic
    fun sendMinutesPopClickEvent(click: String?, content: String?) {
        val jsonObject: JSONObject
        try {
            jsonObject = JSONObject()
            jsonObject.put("click", click)
            jsonObject.put("content", content)
            jsonObject.put("target", "none")
            // Unlike the other two events, this one is reported with no VideoChat, and "target" is
            // always the fixed string "none".
            EventReporter.report("vc_meeting_popup_click", jsonObject, null)
        } catch (e: JSONException) {
            VcLogger.w("MinutesStatusEvent@", "[sendMinutesPopClickEvent]", "exception = " + e.message)
        }
    }
}
