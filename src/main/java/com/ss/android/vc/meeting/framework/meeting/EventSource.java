/*
 * Where a call event comes from.
 */
package com.ss.android.vc.meeting.framework.meeting;

public enum EventSource {
    LOCAL, REMOTE, PUSH, EVENT_DIALOG
}
