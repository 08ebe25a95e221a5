/*
 * Stand-in for the meeting's analytics channel: keeps every event tracked for one meeting.
 */
package com.ss.android.vc.statistics.event;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import meeting.MeetingSession;

public class MeetingEventRepo {
    private final MeetingSession session;
    private final List<String> events = new ArrayList<>();

    public MeetingEventRepo(MeetingSession session) {
        this.session = session;
    }

    public synchronized void track(String event, JSONObject params) {
        events.add(event + (params != null ? params.toString() : ""));
    }

    public synchronized List<String> getEvents() { return new ArrayList<>(events); }

    private final AiEvents aiEvents = new AiEvents(this);

    public AiEvents getAiEvents() { return aiEvents; }
}
