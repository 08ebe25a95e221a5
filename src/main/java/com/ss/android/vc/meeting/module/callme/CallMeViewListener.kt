/*
 * What the call-me view asks of its presenter: the chosen audio mode, the tips, the meeting's audio
 * state and click tracking.
 */
package com.ss.android.vc.meeting.module.callme

interface CallMeViewListener {
    fun onAudioModeSelected(@CallMeAudioMode audioMode: Int)

    fun showCallMeTips()

    fun isAudioConnected(): Boolean

    fun isMeetingActive(): Boolean

    fun isCallMeActive(): Boolean

    fun getCurrentAudioMode(): Int

    fun trackClick(envName: String, clickName: String, target: String?, option: String?, content: String?, isMore: Boolean?, isKeepPhone: Boolean?)
}
