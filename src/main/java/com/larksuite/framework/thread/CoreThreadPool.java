/*
 * The process-wide thread pools: one cached pool for short background work.
 */
package com.larksuite.framework.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CoreThreadPool {
    private static final CoreThreadPool DEFAULT = new CoreThreadPool();

    private final ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    public static CoreThreadPool getDefault() {
        return DEFAULT;
    }

    public ExecutorService getCachedThreadPool() {
        return cachedThreadPool;
    }
}
