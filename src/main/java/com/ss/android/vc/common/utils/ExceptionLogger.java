/*
 * Reports a caught exception to the log.
 */
package com.ss.android.vc.common.utils;

import com.ss.android.lark.log.Log;

public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void report(Throwable e) {
        Log.e("ExceptionLogger", e);
    }

    public static void log(Throwable e) {
        report(e);
    }
}
