/*
 * The role a participant holds in a meeting.
 */
package com.ss.android.vc.entity;

public enum ParticipantMeetingRole {
    PARTICIPANT, HOST, CO_HOST, WEBINAR_ATTENDEE
}
