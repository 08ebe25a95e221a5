/*
 * The app's log: each line becomes a log entity that passes LogEntityFilter (level, process and
 * thread) and CallerInfoFilter (the caller AppLogger recorded), then is written through android.util.Log.
 */
package com.ss.android.lark.log;

import com.suite.component.logger.LogContext;
import com.suite.component.logger.LogEntity;
import com.suite.component.logger.LogLevel;

import app.logging.filter.CallerInfoFilter;
import app.logging.filter.LogEntityFilter;

public final class Log {
    private static final LogContext CONTEXT = new LogContext(LogLevel.DEBUG, "Lark");
    private static final CallerInfoFilter CALLER_INFO = new CallerInfoFilter();

    private Log() {
    }

    /** Builds the line's entity and writes it if both filters pass it, followed by its caller when one was recorded. */
    private static void log(LogLevel level, String tag, String msg, Throwable throwable) {
        LogEntity e = new LogEntity(level, String.valueOf(msg));
        e.setTag(tag == null ? "" : tag);
        if (!LogEntityFilter.INSTANCE.accept(CONTEXT, e) || !CALLER_INFO.accept(CONTEXT, e)) return;
        String text = e.getClassName() == null ? e.getMsg() : e.getMsg() + " [" + e.getClassName() + ":" + e.getLineNumber() + "]";
        if (throwable == null) {
            android.util.Log.println(level.getValue(), e.getTag(), text);
        } else if (level == LogLevel.WARN) {
            android.util.Log.w(e.getTag(), text, throwable);
        } else {
            android.util.Log.e(e.getTag(), text, throwable);
        }
    }

    public static void d(String tag, String msg) {
        log(LogLevel.DEBUG, tag, msg, null);
    }

    public static void i(String tag, String msg) {
        log(LogLevel.INFO, tag, msg, null);
    }

    public static void w(String tag, String msg) {
        log(LogLevel.WARN, tag, msg, null);
    }

    public static void w(String tag, String msg, com.larksuite.framework.callback.Entity.ErrorResult err) {
        log(LogLevel.WARN, tag, msg + " " + err, null);
    }

    public static void e(String tag, String msg) {
        log(LogLevel.ERROR, tag, msg, null);
    }

    public static void e(String tag, String msg, com.larksuite.framework.callback.Entity.ErrorResult err) {
        log(LogLevel.ERROR, tag, msg + " " + err, null);
    }

    public static void e(String tag, Throwable throwable) {
        log(LogLevel.ERROR, tag, String.valueOf(throwable), throwable);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        log(LogLevel.ERROR, tag, msg, throwable);
    }

    public static void w(String tag, String msg, Throwable throwable) {
        log(LogLevel.WARN, tag, msg, throwable);
    }

    /** Logs the throwable as an error; upload marks it for the crash report as well. */
    public static void e(String tag, Throwable throwable, boolean upload) {
        log(LogLevel.ERROR, tag, String.valueOf(throwable) + (upload ? " [upload]" : ""), throwable);
    }
}
