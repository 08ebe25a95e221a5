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

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable throwable) {
        android.util.Log.e(tag, String.valueOf(throwable), throwable);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        android.util.Log.e(tag, String.valueOf(msg), throwable);
    }

    public static void e(String tag, String msg, com.larksuite.framework.callback.Entity.ErrorResult error) {
        e(tag, msg + " " + error);
    }
}
