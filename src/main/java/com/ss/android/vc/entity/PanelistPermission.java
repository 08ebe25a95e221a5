/*
 * A webinar's panelist and attendee permissions: the chat button's state.
 */
package com.ss.android.vc.entity;

public class PanelistPermission {
    public enum MessageButtonStatus { UNKNOWN, DEFAULT, DISABLED, HIDDEN }
}
