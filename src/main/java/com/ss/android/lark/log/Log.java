/*
 * The app's log: writes through android.util.Log under the caller's tag.
 */
package com.ss.android.lark.log;

public final class Log {
    private Log() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, com.larksuite.framework.callback.Entity.ErrorResult err) {
        android.util.Log.w(tag, msg + " " + err);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, com.larksuite.framework.callback.Entity.ErrorResult err) {
        android.util.Log.e(tag, msg + " " + err);
    }

    public static void e(String tag, Throwable throwable) {
        android.util.Log.e(tag, String.valueOf(throwable), throwable);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        android.util.Log.e(tag, String.valueOf(msg), throwable);
    }

    public static void w(String tag, String msg, Throwable throwable) {
        android.util.Log.w(tag, String.valueOf(msg), throwable);
    }

    /** Logs the throwable as an error; upload marks it for the crash report as well. */
    public static void e(String tag, Throwable throwable, boolean upload) {
        android.util.Log.e(tag, String.valueOf(throwable) + (upload ? " [upload]" : ""), throwable);
    }
}
