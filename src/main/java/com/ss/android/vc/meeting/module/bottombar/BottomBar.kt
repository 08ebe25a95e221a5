/*
 * The meeting's bottom bar as other modules see it: which device permissions the user granted.
 */
package com.ss.android.vc.meeting.module.bottombar

interface BottomBar {
    fun setAudioGranted(granted: Boolean)

    fun setCameraGranted(granted: Boolean)
}
