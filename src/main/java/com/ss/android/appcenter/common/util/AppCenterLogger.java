/*
 * Workplace log through the app log.
 */
package com.ss.android.appcenter.common.util;

import com.ss.android.lark.log.Log;

/**
 * Each method passes the tag and message unchanged to the app log at the matching level. error
 * also passes the throwable, so its stack trace is logged.
 */
public final class AppCenterLogger {
    private AppCenterLogger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
