/*
 * Makes the SIP/H.323 room-call dialog when there is an activity and a dependency:
 * it shows the meeting it is for.
 */
package com.ss.android.vc.meeting.module.meetingdialog.sip

import android.app.Activity
import com.ss.android.lark.resources.R
import com.ss.android.vc.meeting.basedialog.BaseMeetingDialog

object SipDialogFactory {
    @JvmStatic
    fun create(activity: Activity?, dependency: SipDialogDependency?): BaseMeetingDialog? =
        if (activity == null || dependency == null) null else object : BaseMeetingDialog(activity) {
            override fun getTitle(): CharSequence = activity.getString(R.string.vc_sip_title, dependency.getMeetingId() ?: "")
        }
}
