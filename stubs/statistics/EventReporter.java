/*
 * Stand-in for the analytics service: keeps every event it was sent, with its params and the
 * meeting id.
 */
package statistics;

import com.ss.android.vc.entity.VideoChat;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * sendEvent and report both append to one list under the class lock, and getSentEvents returns a
 * copy that later events never reach.
 */
public final class EventReporter {
    public static final class Event {
        public final String name;
        public final JSONObject params;
        public final String meetingId;

        Event(String name, JSONObject params, String meetingId) {
            this.name = name;
            this.params = params;
            this.meetingId = meetingId;
        }
    }

    private static final List<Event> SENT = new ArrayList<>();

    private EventReporter() {
    }

    public static synchronized void sendEvent(String name, JSONObject params, VideoChat videoChat) {
        SENT.add(new Event(name, params, videoChat != null ? videoChat.getId() : null));
    }

    public static void report(String name, JSONObject params, VideoChat videoChat) {
        sendEvent(name, params, videoChat);
    }

    public static synchronized List<Event> getSentEvents() { return new ArrayList<>(SENT); }
}
