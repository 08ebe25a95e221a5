/*
 * Runs work on the main thread, now or after a delay.
 */
package com.larksuite.framework.callback;

import android.os.Handler;
import android.os.Looper;

public final class UICallbackExecutor {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private UICallbackExecutor() {
    }

    public static void execute(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }

    public static void executeDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }
}
