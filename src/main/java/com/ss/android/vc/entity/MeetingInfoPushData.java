/*
 * Push: new meeting info (topic) of a meeting.
 */
package com.ss.android.vc.entity;

public class MeetingInfoPushData {
    private String meetingId;
    private String topic;

    public String getMeetingId() { return meetingId; }
    public void setMeetingId(String meetingId) { this.meetingId = meetingId; }
    public String getTopic() { return topic; }
    public void setTopic(String topic) { this.topic = topic; }
}
