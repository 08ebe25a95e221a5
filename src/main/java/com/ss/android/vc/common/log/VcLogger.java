/*
 * Meeting log: writes tag, method and message to the app log.
 */
package com.ss.android.vc.common.log;

import com.ss.android.lark.log.Log;

public final class VcLogger {
    private VcLogger() {
    }

    /**
     * Joins method and message with one space, so method "join" and msg "ok" give "join ok". A
     * null part prints as "null" through string concatenation.
     */
    private static String line(String method, String msg) {
        return method + " " + msg;
    }

    public static void d(String tag, String method, String msg) { Log.d(tag, line(method, msg)); }
    public static void i(String tag, String method, String msg) { Log.i(tag, line(method, msg)); }
    public static void I(String tag, String method, String msg) { Log.i(tag, line(method, msg)); }
    public static void info(String tag, String method, String msg) { Log.i(tag, line(method, msg)); }
    public static void w(String tag, String method, String msg) { Log.w(tag, line(method, msg)); }
    public static void warn(String tag, String method, String msg) { Log.w(tag, line(method, msg)); }
    public static void e(String tag, String method, String msg) { Log.e(tag, line(method, msg)); }
    public static void error(String tag, String method, String msg) { Log.e(tag, line(method, msg)); }
    public static void errorInfo(String tag, String method, String msg) { Log.e(tag, line(method, msg)); }
}
