/*
 * Push: participants of a meeting were added, changed or removed.
 */
package com.ss.android.vc.entity;

import java.util.ArrayList;
import java.util.List;

public class InMeetingUpdateMessage {
    private String meetingId;
    /**
     * Both lists start empty rather than null, so a message with no changes iterates as empty; the
     * setters can still store null.
     */
    private List<Participant> upsertParticipants = new ArrayList<>();
    private List<Participant> removedParticipants = new ArrayList<>();

    public String getMeetingId() { return meetingId; }
    public void setMeetingId(String meetingId) { this.meetingId = meetingId; }
    public List<Participant> getUpsertParticipants() { return upsertParticipants; }
    public void setUpsertParticipants(List<Participant> list) { this.upsertParticipants = list; }
    /**
     * Returns the stored list itself, so changes made through it change the message.
     */
    public List<Participant> getRemovedParticipants() { return removedParticipants; }
    public void setRemovedParticipants(List<Participant> list) { this.removedParticipants = list; }
}
