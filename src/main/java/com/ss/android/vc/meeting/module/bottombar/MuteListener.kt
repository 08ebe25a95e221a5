/*
 * Hears the local microphone being muted or unmuted.
 */
package com.ss.android.vc.meeting.module.bottombar

fun interface MuteListener {
    fun onMuteChanged(isMuted: Boolean)
}
