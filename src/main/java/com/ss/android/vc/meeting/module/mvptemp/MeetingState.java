/*
 * The phases a meeting goes through on this device.
 */
package com.ss.android.vc.meeting.module.mvptemp;

public enum MeetingState {
    IDLE, CALLING, RINGING, ON_THE_CALL, ENDED
}
