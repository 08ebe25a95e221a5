/*
 * Fixed details of a meeting: number and topic.
 */
package com.ss.android.vc.meeting.model;

public class MeetingInfo {
    private String meetingNumber;
    private String topic;

    public String getMeetingNumber() { return meetingNumber; }
    private boolean recording;
    /** Whether the meeting is being recorded in the cloud. */
    public boolean isRecording() { return recording; }
    public void setRecording(boolean recording) { this.recording = recording; }
    public void setMeetingNumber(String number) { this.meetingNumber = number; }
    public String getTopic() { return topic; }
    public void setTopic(String topic) { this.topic = topic; }
    private com.ss.android.vc.meeting.module.VCBreakoutRoomInfo breakoutRoomInfo;
    private boolean webinarStarted;

    /** The breakout room the local user is in; null outside breakout rooms. */
    public com.ss.android.vc.meeting.module.VCBreakoutRoomInfo getBreakoutRoomInfo() { return breakoutRoomInfo; }
    public void setBreakoutRoomInfo(com.ss.android.vc.meeting.module.VCBreakoutRoomInfo info) { this.breakoutRoomInfo = info; }
    public boolean isWebinarStarted() { return webinarStarted; }
    public void setWebinarStarted(boolean started) { this.webinarStarted = started; }
}
