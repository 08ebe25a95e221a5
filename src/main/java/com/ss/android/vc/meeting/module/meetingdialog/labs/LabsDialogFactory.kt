/*
 * Makes the labs dialog for the device: the pad dialog on a pad, the phone sheet otherwise.
 */
package com.ss.android.vc.meeting.module.meetingdialog.labs

import android.app.Activity
import com.ss.android.lark.resources.R
import com.ss.android.vc.common.utils.DeviceUtils
import com.ss.android.vc.meeting.basedialog.BaseMeetingDialog

object LabsDialogFactory {
    @JvmStatic
    fun create(activity: Activity?, dependency: LabsDependency): BaseMeetingDialog? {
        if (activity == null) return null
        return if (DeviceUtils.isPad()) LabsPadDialog(activity, dependency) else LabsDialog(activity, dependency)
    }
}

/** The labs sheet on a phone: starts the preview when shown and stops it when dismissed; its rows turn background blur and mirroring on and off. */
open class LabsDialog(activity: Activity?, protected var dependency: LabsDependency) : BaseMeetingDialog(activity) {
    var isBlurOn = false
        private set
    var isMirrorOn = false
        private set

    override fun getRows(): List<Row> {
        val a = getHostActivity() ?: return emptyList()
        return listOf(
            Row(a.getString(if (isBlurOn) R.string.vc_labs_blur_off else R.string.vc_labs_blur_on), false) {
                isBlurOn = !isBlurOn
                dependency.enableBackgroundBlur(isBlurOn)
            },
            Row(a.getString(if (isMirrorOn) R.string.vc_labs_mirror_off else R.string.vc_labs_mirror_on), false) {
                isMirrorOn = !isMirrorOn
                dependency.setMirrorSwitchOn(isMirrorOn)
            }
        )
    }

    override fun show(requestTime: Long) {
        super.show(requestTime)
        dependency.startPreview()
    }

    override fun onDismissed() {
        dependency.stopPreview()
    }
}
