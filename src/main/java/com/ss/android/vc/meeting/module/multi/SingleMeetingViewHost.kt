/*
 * Hosts the view controls of a one-to-one call screen over its root view.
 */
package com.ss.android.vc.meeting.module.multi

import android.view.View
import meetinghost.MeetingViewHost

class SingleMeetingViewHost(private val root: View?) : MeetingViewHost {
    override fun getRootView(): View? = root
}
