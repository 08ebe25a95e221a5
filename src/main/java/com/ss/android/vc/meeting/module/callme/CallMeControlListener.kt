/*
 * What the call-me control tells its listener (the presenter): open the dialog, a new call-me
 * status, and the audio mode to show across the meeting screen.
 */
package com.ss.android.vc.meeting.module.callme

import android.app.Activity
import com.ss.android.vc.entity.CallMeInfo

interface CallMeControlListener {
    fun showCallMeView(activity: Activity?, @CallMeAudioMode audioMode: Int, listener: CallMeDialog.CallMeListener?)

    fun onCallMeInfoChanged(callMeInfo: CallMeInfo)

    fun setAudioMode(@CallMeAudioMode audioMode: Int)
}
