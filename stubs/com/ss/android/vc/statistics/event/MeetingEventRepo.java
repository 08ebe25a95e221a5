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
        record(event + (params != null ? params.toString() : ""));
    }

    private synchronized void record(String line) {
        events.add(line);
    }

    public synchronized List<String> getEvents() { return new ArrayList<>(events); }

    /** The meeting's click tracker: each event is kept as "name|value|from". */
    public class EventTracker {
        public void track(Object params, String name, boolean value, String from) {
            record(name + "|" + value + "|" + from);
        }
    }

    private final EventTracker eventTracker = new EventTracker();

    public EventTracker getEventTracker() { return eventTracker; }

    /** Views shown and clicks on them: kept as "view:page" and "click:page|action". */
    public class InteractiveEvent {
        public void trackView(String page) { record("view:" + page); }
        public void trackClick(String page, String action) { record("click:" + page + "|" + action); }
    }

    /** The start and end of a view's set-up: kept as "init_begin:name" and "init_end:name". */
    public class ViewInitEvent {
        public void begin(String name) { record("init_begin:" + name); }
        public void end(String name) { record("init_end:" + name); }
    }

    /** The in-meeting summary report: kept as "in_meeting". */
    public class InMeetingEvent {
        public void report() { record("in_meeting"); }
    }

    private final InteractiveEvent interactiveEvent = new InteractiveEvent();
    private final ViewInitEvent viewInitEvent = new ViewInitEvent();
    private final InMeetingEvent inMeetingEvent = new InMeetingEvent();

    public InteractiveEvent getInteractiveEvent() { return interactiveEvent; }
    public ViewInitEvent getViewInitEvent() { return viewInitEvent; }
    public InMeetingEvent getInMeetingEvent() { return inMeetingEvent; }

    /** Start and failure reports of meeting features: kept as "name|failed=..|code=..". */
    public class Statistics {
        public void report(String name, boolean failed, String code) {
            record(name + "|failed=" + failed + "|code=" + code);
        }
    }

    private final Statistics statistics = new Statistics();

    public Statistics getStatistics() { return statistics; }

    private final AiEvents aiEvents = new AiEvents(this);

    public AiEvents getAiEvents() { return aiEvents; }
}
