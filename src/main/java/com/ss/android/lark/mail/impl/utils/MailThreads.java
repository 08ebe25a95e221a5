/*
 * Where mail work is posted: the main thread, now or after a delay.
 */
package com.ss.android.lark.mail.impl.utils;

import android.os.Handler;
import android.os.Looper;

public final class MailThreads {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MailThreads() {
    }

    public static void post(Runnable task) {
        HANDLER.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }
}
