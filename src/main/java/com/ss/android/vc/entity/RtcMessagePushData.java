/*
 * Push: a message sent over the RTC channel.
 */
package com.ss.android.vc.entity;

public class RtcMessagePushData {
    private String meetingId;
    private String message;

    public String getMeetingId() { return meetingId; }
    public void setMeetingId(String meetingId) { this.meetingId = meetingId; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
