/*
 * Makes the labs dialog for the device: the pad dialog on a pad, the phone sheet otherwise.
 */
package com.ss.android.vc.meeting.module.meetingdialog.labs

import android.app.Activity
import com.ss.android.vc.common.utils.DeviceUtils
import com.ss.android.vc.meeting.basedialog.BaseMeetingDialog

object LabsDialogFactory {
    @JvmStatic
    fun create(activity: Activity?, dependency: LabsDependency): BaseMeetingDialog? {
        if (activity == null) return null
        return if (DeviceUtils.isPad()) LabsPadDialog(activity, dependency) else LabsDialog(activity, dependency)
    }
}

/** The labs sheet on a phone: starts the preview when shown and stops it when dismissed. */
open class LabsDialog(activity: Activity?, protected var dependency: LabsDependency) : BaseMeetingDialog(activity) {
    override fun show(requestTime: Long) {
        super.show(requestTime)
        dependency.startPreview()
    }

    override fun dismiss() {
        if (isShowing) dependency.stopPreview()
        super.dismiss()
    }
}
