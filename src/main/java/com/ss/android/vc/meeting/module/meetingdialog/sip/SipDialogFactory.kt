/*
 * Makes the SIP/H.323 room-call dialog when there is an activity and a dependency.
 */
package com.ss.android.vc.meeting.module.meetingdialog.sip

import android.app.Activity
import com.ss.android.vc.meeting.basedialog.BaseMeetingDialog

object SipDialogFactory {
    @JvmStatic
    fun create(activity: Activity?, dependency: SipDialogDependency?): BaseMeetingDialog? =
        if (activity == null || dependency == null) null else BaseMeetingDialog(activity)
}
