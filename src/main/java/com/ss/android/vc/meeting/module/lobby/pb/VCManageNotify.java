/*
 * Push: a manage notice (moved to lobby, breakout room change) for the local user.
 */
package com.ss.android.vc.meeting.module.lobby.pb;

public class VCManageNotify {
    private String meetingId;
    private int notificationType;

    public String getMeetingId() { return meetingId; }
    public void setMeetingId(String meetingId) { this.meetingId = meetingId; }
    public int getNotificationType() { return notificationType; }
    public void setNotificationType(int type) { this.notificationType = type; }
}
