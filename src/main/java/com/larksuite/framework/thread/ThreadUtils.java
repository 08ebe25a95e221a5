/*
 * Runs work on the UI thread: at once when already on it, else posted; or after a delay.
 */
package com.larksuite.framework.thread;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void runOnUIThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void runOnUIThread(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }
}
