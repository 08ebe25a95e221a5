/*
 * Runs work on the main thread, now or after a delay, through ThreadUtils.
 */
package com.larksuite.framework.callback;

import com.larksuite.framework.thread.ThreadUtils;

public final class UICallbackExecutor {
    private UICallbackExecutor() {
    }

    public static void execute(Runnable runnable) {
        ThreadUtils.runOnUIThread(runnable);
    }

    public static void executeDelayed(Runnable runnable, long delayMillis) {
        ThreadUtils.runOnUIThread(runnable, delayMillis);
    }
}
