/*
 * What the SIP/H.323 room-call dialog needs: the meeting it dials into.
 */
package com.ss.android.vc.meeting.module.meetingdialog.sip

interface SipDialogDependency {
    fun getMeetingId(): String?
}
