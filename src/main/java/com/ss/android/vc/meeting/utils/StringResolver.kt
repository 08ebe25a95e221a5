/*
 * The local user's raised-hand state in each meeting, keyed by the meeting's id.
 */
package com.ss.android.vc.meeting.utils

import java.util.concurrent.ConcurrentHashMap

object StringResolver {
    private val handsUp = ConcurrentHashMap<String, Boolean>()

    @JvmStatic
    fun isHandsUp(meetingId: String?): Boolean = meetingId != null && handsUp[meetingId] == true

    @JvmStatic
    fun setHandsUp(meetingId: String?, up: Boolean) {
        if (meetingId != null) handsUp[meetingId] = up
    }
}
