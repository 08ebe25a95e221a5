/*
 * Stand-in for the minutes web page: keeps the meeting id of every minutes page it was asked to
 * open.
 */
package com.ss.android.vc.meeting.module.topbar.minutes

import android.app.Activity
import java.util.concurrent.CopyOnWriteArrayList

class MinutesHelper {
    object Factory {
        @JvmStatic
        fun create(): MinutesHelper = MinutesHelper()
    }

    fun show(activity: Activity, meetingId: String?) {
        if (meetingId != null) opened.add(meetingId)
    }

    companion object {
        @JvmField
        val opened = CopyOnWriteArrayList<String>()
    }
}
