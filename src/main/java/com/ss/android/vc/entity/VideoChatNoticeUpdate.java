/*
 * Push: a notice field of a meeting changed.
 */
package com.ss.android.vc.entity;

public class VideoChatNoticeUpdate {
    private String meetingId;
    /**
     * Kept as a plain int with no range check or mapping here, so an update that never sets it
     * reads as 0; meetingId and key stay null until set.
     */
    private int type;
    private String key;

    public String getMeetingId() { return meetingId; }
    public void setMeetingId(String meetingId) { this.meetingId = meetingId; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
}
