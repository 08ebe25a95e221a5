/*
 * The meeting settings dialogs the bottom bar opens: the settings dialog and the pin dialog of
 * one pin id; keeps which one is open.
 */
package com.ss.android.vc.meeting.module.setting

import android.app.Activity
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VcRootViewControl

class SettingDialogControl(val rootControl: MeetingRootControl, val rootViewControl: VcRootViewControl) {
    var isSettingsShowing = false
        private set
    var pinId: Int? = null
        private set

    fun showSettingsDialog(activity: Activity?) {
        isSettingsShowing = activity != null && !activity.isFinishing
    }

    fun showPinDialog(activity: Activity?, pinId: Int) {
        if (activity == null || activity.isFinishing) return
        this.pinId = pinId
    }
}
