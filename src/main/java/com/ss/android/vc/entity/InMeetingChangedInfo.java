/*
 * Push: the in-meeting info of a meeting changed.
 */
package com.ss.android.vc.entity;

/**
 * Pairs a meeting id with that meeting's new in-meeting info; both stay null until set.
 */
public class InMeetingChangedInfo {
    private String meetingId;
    private VideoChatInMeetingInfo inMeetingInfo;

    public String getMeetingId() { return meetingId; }
    public void setMeetingId(String meetingId) { this.meetingId = meetingId; }
    public VideoChatInMeetingInfo getInMeetingInfo() { return inMeetingInfo; }
    public void setInMeetingInfo(VideoChatInMeetingInfo info) { this.inMeetingInfo = info; }
}
