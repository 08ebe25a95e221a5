/*
 * Logger of the security-compliance modules, written through the app's Log.
 */
package com.ss.android.lark.security.compliance.infra.log;

import com.ss.android.lark.log.Log;

/**
 * Stateless static wrappers over Log; the private constructor stops instances from being made.
 */
public final class ScsLogger {
    private ScsLogger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * e and error both log at error level, so either name gives the same output.
     */
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
