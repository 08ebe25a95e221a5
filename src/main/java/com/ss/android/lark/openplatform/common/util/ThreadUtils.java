/*
 * Runs open-platform work on the shared cached thread pool.
 */
package com.ss.android.lark.openplatform.common.util;

import com.larksuite.framework.thread.CoreThreadPool;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static void submitTask(Runnable task) {
        CoreThreadPool.getDefault().getCachedThreadPool().execute(task);
    }
}
