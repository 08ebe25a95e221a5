/*
 * The in-meeting data a gallery reads: the meeting's model of participants.
 */
package com.ss.android.vc.meeting.model;

public class MeetingData {
    private final MeetingModel model;

    public MeetingData(MeetingModel model) { this.model = model; }

    public MeetingModel getModel() { return model; }
}
