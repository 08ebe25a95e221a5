/*
 * The local user's raised-hand state in each meeting, keyed by the meeting's (creating) id; a
 * meeting without one keeps its state under the empty key.
 */
package com.ss.android.vc.meeting.utils

import java.util.concurrent.ConcurrentHashMap

object StringResolver {
    private val handsUp = ConcurrentHashMap<String, Boolean>()

    @JvmStatic
    fun isHandsUp(meetingId: String?): Boolean = handsUp[meetingId ?: ""] == true

    @JvmStatic
    fun setHandsUp(meetingId: String?, up: Boolean) {
        handsUp[meetingId ?: ""] = up
    }
}
