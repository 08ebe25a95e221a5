/*
 * What the call-me dialog and the server's audio-mode answers ask of the call-me control, and the
 * calling tips it shows while a phone call to the user is being placed.
 */
package com.ss.android.vc.meeting.module.callme

import android.app.Activity
import com.ss.android.vc.entity.CallMeInfo
import com.ss.android.vc.entity.VCTipsNormalType
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade

interface CallMeControl2 {
    fun getMeetingService(): MeetingFacade

    fun onAudioModeSelected(@CallMeAudioMode audioMode: Int)

    fun openCallMeView(activity: Activity?, @CallMeAudioMode audioMode: Int, listener: CallMeDialog.CallMeListener?)

    fun updateAudioMode(@CallMeAudioMode audioMode: Int, changed: Boolean?, callMeInfo: CallMeInfo?, isRoomsChanged: Boolean)

    fun requestCancelCallMe()

    /** The tips are shown once per call attempt: not while they are already up. */
    fun canShowCallingTips(): Boolean = getMeetingService().getMeetingDataSource()?.isCallingTipsShown() == false

    /** The calling tip shows on the meeting screen's tips banner. */
    fun showCallingTips() {
        getMeetingService().getMeetingDataSource()?.setCallingTipsShown(true)
        getMeetingService().getSession()?.rootControl?.tipsInfoControl?.showTips(VCTipsNormalType.CALLING)
    }

    /** Clears the tips only when they belong to this meeting. */
    fun removeCallingTips(meetingId: String?) {
        val service = getMeetingService()
        if (meetingId == null || meetingId != service.getMeetingId()) return
        service.getMeetingDataSource()?.setCallingTipsShown(false)
        service.getSession()?.rootControl?.tipsInfoControl?.removeTips(VCTipsNormalType.CALLING)
    }
}
