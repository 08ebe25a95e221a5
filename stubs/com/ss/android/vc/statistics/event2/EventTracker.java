/*
 * Stand-in for the analytics service's in-meeting click and paging tracker: passes each event on
 * to the EventReporter stand-in, which keeps it.
 */
package com.ss.android.vc.statistics.event2;

import meeting.MeetingSession;

public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() { return INSTANCE; }

    public void trackPageSwitch(MeetingSession session, boolean toRight) {
        EventReporter.getInstance().track("vc_meeting_page_switch", session, "to_right=" + toRight);
    }

    /** The shared tracker, as the MyAI module reaches it. */
    public static final class EventTrackerHolder {
        public static EventTracker get() { return INSTANCE; }
    }

    /** A MyAI event of the meeting: kept with where it came from and the compact-layout flag. */
    public void reportEvent(com.ss.android.vc.entity.VideoChat videoChat, String name, String from, boolean compact) {
        EventReporter.getInstance().track(name, videoChat != null ? videoChat.getId() : null, "from=" + from + ",compact=" + compact);
    }

    public void trackClick(MeetingSession session, String click) {
        EventReporter.getInstance().track("vc_meeting_onthecall_click", session, "click=" + click);
    }
}
