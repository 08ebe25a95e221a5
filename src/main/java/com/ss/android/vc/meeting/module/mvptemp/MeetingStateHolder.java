/*
 * Holds the meeting's current phase.
 */
package com.ss.android.vc.meeting.module.mvptemp;

public class MeetingStateHolder {
    /**
     * Volatile, so a phase set on one thread is seen by reads on other threads without locking; a
     * new holder starts at IDLE.
     */
    private volatile MeetingState state = MeetingState.IDLE;

    public MeetingState getState() { return state; }
    public void setState(MeetingState state) { this.state = state; }

    /**
     * Not volatile, unlike state, and null until setMeetingModel is called.
     */
    private com.ss.android.vc.meeting.model.MeetingModel meetingModel;

    public com.ss.android.vc.meeting.model.MeetingModel getMeetingModel() { return meetingModel; }
    public void setMeetingModel(com.ss.android.vc.meeting.model.MeetingModel model) { meetingModel = model; }
}
