/*
 * Meeting details that a call carries for display: topic and meeting number.
 */
package com.ss.android.vc.entity;

public class StringResolver {
    private String topic;
    private String meetingNumber;

    public String getTopic() { return topic; }
    public void setTopic(String topic) { this.topic = topic; }
    public String getMeetingNumber() { return meetingNumber; }
    public void setMeetingNumber(String number) { this.meetingNumber = number; }
}
