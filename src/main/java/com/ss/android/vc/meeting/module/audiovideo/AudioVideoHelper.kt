/*
 * Audio capture state shared by the audio modules: whether local capture has been stopped.
 */
package com.ss.android.vc.meeting.module.audiovideo

object AudioVideoHelper {
    @JvmStatic
    var audioCaptureStopped = false

    @JvmStatic
    fun isAudioCaptureStopped(): Boolean = audioCaptureStopped
}
