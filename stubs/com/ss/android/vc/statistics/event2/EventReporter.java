/*
 * Stand-in for the analytics service's meeting tracker: keeps every tracked event as
 * "name|meetingId|key=value,..." lines.
 */
package com.ss.android.vc.statistics.event2;

import java.util.ArrayList;
import java.util.List;

import meeting.MeetingSession;

public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    private final List<String> events = new ArrayList<>();

    public static EventReporter getInstance() { return INSTANCE; }

    public synchronized void trackOnCallTicket(MeetingSession session, String action, String ticket, String result) {
        events.add("vc_oncall_ticket|" + session.getMeetingId() + "|action=" + action + ",ticket=" + ticket + ",result=" + result);
    }

    public synchronized void track(String name, MeetingSession session, String params) {
        track(name, session != null ? session.getMeetingId() : null, params);
    }

    public synchronized List<String> getEvents() { return new ArrayList<>(events); }

    public synchronized void track(String name, String meetingId, String params) {
        events.add(name + "|" + meetingId + "|" + params);
    }
}
