/*
 * Hands a new call-me audio mode on to every part of the meeting screen that shows it.
 */
package com.ss.android.vc.meeting.module.callme

interface CallMePresenterListener {
    fun setAudioMode(@CallMeAudioMode audioMode: Int)
}
