/*
 * Stands in for the monitoring SDK's worker thread.
 */
package com.bytedance.helios.common.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadUtils {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun getExecutor(): ExecutorService = executor
}
