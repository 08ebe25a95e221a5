/*
 * Push: the outcome of a lobby manage action (admit, remove) in a meeting.
 */
package com.ss.android.vc.meeting.module.lobby.pb;

public class VCManageResult {
    private String meetingId;
    private int action;
    private String userId;

    public String getMeetingId() { return meetingId; }
    public void setMeetingId(String meetingId) { this.meetingId = meetingId; }
    public int getAction() { return action; }
    public void setAction(int action) { this.action = action; }
    /** The lobby user the host's action was taken on. */
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
}
