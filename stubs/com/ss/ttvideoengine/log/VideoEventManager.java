/*
 * Stand-in for the video player SDK's event manager: one shared instance that hands the
 * player's analytics events to the listener set on it.
 */
package com.ss.ttvideoengine.log;

import org.json.JSONObject;

public class VideoEventManager {
    public interface Listener {
        void onEvent(JSONObject event);
    }

    public static final VideoEventManager instance = new VideoEventManager();

    private int loggerVersion;
    private Listener listener;

    public void setLoggerVersion(int version) { loggerVersion = version; }
    public int getLoggerVersion() { return loggerVersion; }
    public void setListener(Listener listener) { this.listener = listener; }
    public Listener getListener() { return listener; }

    /** The player reports one event. */
    public void report(JSONObject event) {
        if (listener != null) listener.onEvent(event);
    }
}
