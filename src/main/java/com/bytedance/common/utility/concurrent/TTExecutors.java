/*
 * Shared executors of the utility library; the normal one runs short background work.
 */
package com.bytedance.common.utility.concurrent;

import com.larksuite.framework.thread.CoreThreadPool;

import java.util.concurrent.ExecutorService;

public final class TTExecutors {
    private TTExecutors() {
    }

    public static ExecutorService getNormalExecutor() {
        return CoreThreadPool.getDefault().getCachedThreadPool();
    }
}
