/*
 * Stand-in for the meeting analytics client: a click event goes to the EventReporter stand-in,
 * which keeps it.
 */
package com.ss.android.vc.statistics.event2

import com.ss.android.vc.entity.VideoChat

object VcEventTracker {
    @JvmStatic
    fun trackClick(videoChat: VideoChat?, displayName: String?, event: String, click: String, target: String?,
                   option: String?, content: String?, isMore: Boolean?, isKeepPhone: Boolean?) {
        EventReporter.getInstance().track(event, videoChat?.id, listOfNotNull("click=$click", target?.let { "target=$it" },
            option?.let { "option=$it" }, content?.let { "content=$it" }, isMore?.let { "is_more=$it" },
            isKeepPhone?.let { "is_keep_phone=$it" }).joinToString(","))
    }

    @JvmStatic
    fun trackClickEvent(videoChat: VideoChat?, displayName: String?, event: String, click: String,
                        target: String? = null, content: String? = null) {
        trackClick(videoChat, displayName, event, click, target, null, content, null, null)
    }
}
