/*
 * Runs work on the main thread: at once when already there, else posted to the main looper.
 */
package com.ss.android.vc.common.utils;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run(); else MAIN.post(r);
    }

    public static void postOnUiThread(Runnable r) {
        MAIN.post(r);
    }
}
