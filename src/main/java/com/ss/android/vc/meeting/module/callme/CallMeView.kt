/*
 * The call-me view: the audio-mode dialog and the phone-call state it shows.
 */
package com.ss.android.vc.meeting.module.callme

import android.app.Activity
import com.ss.android.vc.entity.CallMeInfo

interface CallMeView {
    fun showDialog(activity: Activity?, @CallMeAudioMode audioMode: Int, isCallMeActive: Boolean, listener: CallMeDialog.CallMeListener?)

    fun updateCallMeInfo(callMeInfo: CallMeInfo)
}
