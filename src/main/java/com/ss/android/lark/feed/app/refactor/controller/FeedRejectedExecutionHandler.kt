/*
 * Handles tasks that a ThreadPoolExecutor rejects by logging them and dropping them, instead of
 * throwing as the default AbortPolicy does.
 */
package com.ss.android.lark.feed.app.refactor.controller

import app.logging.filter.AppLogger
import com.ss.android.lark.log.Log
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor

class FeedRejectedExecutionHandler : RejectedExecutionHandler {

    companion object{
        private val TAG = FeedLog.tag("FeedRejectedExecutionHandler")
    }

    /**
     * The task is neither run nor requeued, and nothing is thrown back to the submitter. Both
     * arguments may be null; r is only interpolated into the message.
     */
    override fun rejectedExecution(r: Runnable?, executor: ThreadPoolExecutor?) {
        val msg = "$r shouldn't be executed after executor has been shut down"
        AppLogger.d("modules/biz/im/feed/", "FeedRejectedExecutionHandler", "16")
        Log.i(TAG, msg)
    }
}
