/*
 * The busy-ring panel of one meeting: shows who is calling, follows device refreshes and
 * orientation, and tells its listener which permissions the user granted in it.
 */
package com.ss.android.vc.meeting.module.elvalin

import meeting.MeetingSession

class ElvaLinPanel(val session: MeetingSession, val listener: Listener) {
    interface Listener {
        fun onPermissionsGranted(grantedAudio: Boolean, grantedCamera: Boolean)
    }

    var audioRefreshes = 0
        private set
    var cameraRefreshes = 0
        private set
    var orientationChanges = 0
        private set

    fun refreshDevices(refreshAudio: Boolean, refreshCamera: Boolean) {
        if (refreshAudio) audioRefreshes++
        if (refreshCamera) cameraRefreshes++
    }

    fun onOrientationChanged() {
        orientationChanges++
    }

    /** The user granted permissions in the panel. */
    fun grantPermissions(grantedAudio: Boolean, grantedCamera: Boolean) {
        listener.onPermissionsGranted(grantedAudio, grantedCamera)
    }
}
