/*
 * A single serial queue on the main looper for media-resource work: tasks run later, in the order
 * posted, and a queued task can be taken back.
 */
package com.ss.android.vc.common.utils;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils2 {
    private static final Handler QUEUE = new Handler(Looper.getMainLooper());

    private ThreadUtils2() {
    }

    public static void post(Runnable r) {
        QUEUE.post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        QUEUE.postDelayed(r, delayMillis);
    }

    public static void removeCallbacks(Runnable r) {
        QUEUE.removeCallbacks(r);
    }
}
