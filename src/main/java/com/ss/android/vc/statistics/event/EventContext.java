/*
 * The meeting an analytics event belongs to; null when it was made outside a meeting.
 */
package com.ss.android.vc.statistics.event;

import meeting.MeetingSession;

public class EventContext {
    private final MeetingSession session;

    public EventContext(MeetingSession session) {
        this.session = session;
    }

    public MeetingSession getSession() { return session; }
}
