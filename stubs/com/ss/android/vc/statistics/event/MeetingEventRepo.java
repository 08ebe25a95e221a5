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

    /** The meeting's click tracker: each event is kept as "name|value|from". */
    public class EventTracker {
        public void track(Object params, String name, boolean value, String from) {
            synchronized (MeetingEventRepo.this) {
                events.add(name + "|" + value + "|" + from);
            }
        }
    }

    private final EventTracker eventTracker = new EventTracker();

    public EventTracker getEventTracker() { return eventTracker; }

    private final AiEvents aiEvents = new AiEvents(this);

    public AiEvents getAiEvents() { return aiEvents; }
}
