/*
 * Stand-in for the analytics service's subtitle tracker: keeps every click and subtitle status
 * event it was sent, as "name|meetingId|detail" lines.
 */
package com.ss.android.vc.statistics.event2

import com.ss.android.vc.entity.VideoChat
import org.json.JSONObject

class MeetingSubtitleEvent private constructor() {
    enum class SubtitleStatus { OPEN, CLOSE }

    private val events = mutableListOf<String>()

    @Synchronized
    fun trackClick(click: String, eventName: String, params: JSONObject?, videoChat: VideoChat?, target: String?) {
        val p = JSONObject(params?.toString() ?: "{}").put("click", click)
        if (target != null) p.put("target", target)
        events.add("$eventName|${videoChat?.id}|$p")
    }

    @Synchronized
    fun trackSubtitleStatus(status: SubtitleStatus, videoChat: VideoChat?) {
        events.add("vc_meeting_subtitle_status|${videoChat?.id}|$status")
    }

    @Synchronized
    fun trackStatusChange(status: SubtitleStatus, videoChat: VideoChat?) {
        events.add("vc_meeting_subtitle_status_change|${videoChat?.id}|$status")
    }

    @Synchronized
    fun trackStatusSwitch(status: SubtitleStatus, videoChat: VideoChat?) {
        events.add("vc_meeting_subtitle_switch|${videoChat?.id}|$status")
    }

    @Synchronized
    fun trackStatusUpdate(status: SubtitleStatus, videoChat: VideoChat?) {
        events.add("vc_meeting_subtitle_update|${videoChat?.id}|$status")
    }

    @Synchronized
    fun getEvents(): List<String> = events.toList()

    @Synchronized
    fun clear() = events.clear()

    companion object {
        @JvmStatic
        val instance = MeetingSubtitleEvent()
    }
}
