/*
 * The app log's settings: whether debug-level logging is on.
 */
package com.ss.android.lark.log;

public final class LogSettings {
    private static volatile boolean debugEnabled;

    private LogSettings() {
    }

    public static boolean isDebugEnabled() { return debugEnabled; }

    public static void setDebugEnabled(boolean enabled) { debugEnabled = enabled; }
}
