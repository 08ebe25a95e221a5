/*
 * The labs dialog on a pad: it can be shown again for the same activity with a fresh
 * dependency, and closes its open sub panel.
 */
package com.ss.android.vc.meeting.module.meetingdialog.labs

import android.app.Activity

class LabsPadDialog(activity: Activity?, dependency: LabsDependency) : LabsDialog(activity, dependency) {
    var isSubPanelOpen: Boolean = false

    fun reshow(requestTime: Long, dependency: LabsDependency) {
        this.dependency = dependency
        show(requestTime)
    }

    fun closeSubPanel() {
        isSubPanelOpen = false
    }
}
