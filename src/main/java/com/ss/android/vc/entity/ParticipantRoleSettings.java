/*
 * A participant's role settings: the role the participant holds in the meeting.
 */
package com.ss.android.vc.entity;

public class ParticipantRoleSettings {
    private final ParticipantMeetingRole meetingRole;

    public ParticipantRoleSettings(ParticipantMeetingRole meetingRole) { this.meetingRole = meetingRole; }

    public ParticipantMeetingRole getMeetingRole() { return meetingRole; }
}
