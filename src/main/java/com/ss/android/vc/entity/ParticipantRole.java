/*
 * The role a participant has in an interview-sourced meeting.
 */
package com.ss.android.vc.entity;

public enum ParticipantRole {
    UNKNOWN, INTERVIEWER, INTERVIEWEE
}
