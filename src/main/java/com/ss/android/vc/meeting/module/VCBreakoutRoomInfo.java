/*
 * One breakout room: id, topic and status.
 */
package com.ss.android.vc.meeting.module;

/**
 * Holds one breakout room's id, topic and status as plain mutable fields read and written through
 * getters and setters; id and topic start null.
 */
public class VCBreakoutRoomInfo {
    public enum Status { UNKNOWN, IDLE, ON_THE_CALL, COUNT_DOWN, CLOSED }

    private String breakoutRoomId;
    private String topic;
    /**
     * Starts as UNKNOWN, so getStatus returns null only after setStatus(null).
     */
    private Status status = Status.UNKNOWN;

    public String getBreakoutRoomId() { return breakoutRoomId; }
    public void setBreakoutRoomId(String id) { this.breakoutRoomId = id; }
    public String getTopic() { return topic; }
    public void setTopic(String topic) { this.topic = topic; }
    public Status getStatus() { return status; }
    public void setStatus(Status status) { this.status = status; }
}
