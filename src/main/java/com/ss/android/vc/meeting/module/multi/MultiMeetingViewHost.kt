/*
 * Hosts the view controls of the full meeting screen (many participants) over its root view.
 */
package com.ss.android.vc.meeting.module.multi

import android.view.View
import meetinghost.MeetingViewHost

class MultiMeetingViewHost(private val root: View?) : MeetingViewHost {
    override fun getRootView(): View? = root
}
