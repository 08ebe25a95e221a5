/*
 * Passport's logger: i for information, c for caught errors, f for key flow events.
 */
package com.ss.android.lark.passport.base.core.log;

import com.ss.android.lark.log.Log;

public final class PassportLog {
    private PassportLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void c(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void f(String tag, String msg) {
        Log.i(tag, msg);
    }
}
