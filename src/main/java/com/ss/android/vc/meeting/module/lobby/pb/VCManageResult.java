/*
 * Push: the outcome of a lobby manage action (admit, remove) in a meeting.
 */
package com.ss.android.vc.meeting.module.lobby.pb;

public class VCManageResult {
    private String meetingId;
    private int action;

    public String getMeetingId() { return meetingId; }
    public void setMeetingId(String meetingId) { this.meetingId = meetingId; }
    public int getAction() { return action; }
    public void setAction(int action) { this.action = action; }
}
