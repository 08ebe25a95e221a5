/*
 * The server's state of a call-me (phone) call to a participant.
 */
package com.ss.android.vc.entity;

public class CallMeInfo {
    public enum ParticipantStatus { IDLE, CALLING, RINGING, ON_THE_CALL }

    private ParticipantStatus status;

    public CallMeInfo(ParticipantStatus status) { this.status = status; }

    public ParticipantStatus getStatus() { return status; }
    public void setStatus(ParticipantStatus status) { this.status = status; }
}
