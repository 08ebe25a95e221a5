/*
 * The busy-ring panel of one meeting: shows who is calling over the listener's meeting view,
 * follows device refreshes and orientation, and tells its listener which permissions the user
 * granted in it.
 */
package com.ss.android.vc.meeting.module.elvalin

import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.lark.vc.R
import com.ss.android.vc.meeting.module.mvp.MeetingView
import meeting.MeetingSession

class ElvaLinPanel(val session: MeetingSession, val listener: Listener) {
    /** The line naming the caller, over the container of the meeting view that asked for the panel. */
    val callerView: TextView? = (listener as? MeetingView<*>)?.container?.let { container ->
        val caller = session.getCallerInfo().singleCallerUser ?: session.getCallerInfo().multiCaller
        TextView(container.context).apply {
            text = container.context.getString(R.string.vc_busy_ring_calling, caller?.displayName ?: "")
            container.addView(this)
        }
    }

    /** Takes the panel off the screen. */
    fun remove() {
        callerView?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }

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
