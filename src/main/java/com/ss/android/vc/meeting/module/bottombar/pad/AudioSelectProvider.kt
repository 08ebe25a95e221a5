/*
 * Lets a type optionally expose an audio selection view; by default it has none.
 */
package com.ss.android.vc.meeting.module.bottombar.pad

interface AudioSelectProvider {
    fun getAudioSelectView(): AudioSelectView? {
        return null
    }
}
