/*
 * Stand-in for the video player SDK's logging switch: the console level, the notify level and
 * the listener that engine log lines are handed to.
 */
package com.ss.ttvideoengine.utils;

public final class TTVideoEngineLog {
    public interface Listener {
        void onLog(int level, String tag, String message);
    }

    private static int consoleLevel;
    private static int notifyLevel;
    private static Listener listener;

    private TTVideoEngineLog() {
    }

    public static synchronized void turnOn(int flag, int level) { consoleLevel = flag != 0 ? level : 0; }
    public static synchronized void setLogNotifyLevel(int flag, int level) { notifyLevel = flag; }
    public static synchronized void setListener(Listener l) { listener = l; }
    public static synchronized Listener getListener() { return listener; }
    public static synchronized int getNotifyLevel() { return notifyLevel; }

    /** The engine writes one log line. */
    public static void log(int level, String tag, String message) {
        Listener l;
        synchronized (TTVideoEngineLog.class) { l = listener; }
        if (l != null && level >= notifyLevel) l.onLog(level, tag, message);
    }
}
