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

    public void trackClick(MeetingSession session, String click) {
        EventReporter.getInstance().track("vc_meeting_onthecall_click", session, "click=" + click);
    }
}
