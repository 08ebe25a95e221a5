/*
 * The screen lifecycle steps the audio/video view control acts on.
 */
package com.ss.android.vc.meeting.module.audiovideo

interface AudioVideoLifecycle {
    fun onStart()

    fun onResume()
}
