/*
 * The enterprise phone call's panel on the meeting screen: it keeps the local mute it was told of.
 */
package com.ss.android.vc.meeting.module.audiovideo

import com.ss.android.vc.meeting.module.MeetingRootControl

class EnterprisePhonePanel : MeetingRootControl.EnterprisePhoneView {
    var isMuted = false
        private set

    override fun onMuteChanged(isMuted: Boolean) {
        this.isMuted = isMuted
    }
}
