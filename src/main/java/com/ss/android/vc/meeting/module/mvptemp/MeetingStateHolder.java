/*
 * Holds the meeting's current phase.
 */
package com.ss.android.vc.meeting.module.mvptemp;

public class MeetingStateHolder {
    private volatile MeetingState state = MeetingState.IDLE;

    public MeetingState getState() { return state; }
    public void setState(MeetingState state) { this.state = state; }
}
