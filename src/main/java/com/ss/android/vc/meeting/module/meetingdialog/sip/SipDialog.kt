/*
 * What the SIP/H.323 dialog asks of its owner.
 */
package com.ss.android.vc.meeting.module.meetingdialog.sip

interface SipDialog
