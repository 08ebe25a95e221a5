/*
 * The call-me audio dialog's listener: the audio mode the user picked.
 */
package com.ss.android.vc.meeting.module.callme

class CallMeDialog {
    interface Listener : CallMeListener {
        fun onModeSelected(@CallMeAudioMode mode: Int)
    }

    /** Passed through to the dialog when it is opened. */
    interface CallMeListener
}
