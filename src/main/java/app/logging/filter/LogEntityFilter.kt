/*
 * Log filter that rejects entries below the context's level and fills in missing metadata on the
 * entries it accepts.
 */
package app.logging.filter

import android.os.Process

import com.suite.component.logger.LogContext
import com.suite.component.logger.LogEntity
import logfilter.LogFilter

/**
 * Filters out logs below the configured threshold and enriches entries with
 * process, tag, thread and time metadata.
 */
object LogEntityFilter : LogFilter {

    private val processId = Process.myPid().toLong()

    override fun accept(logContext: LogContext, logEntity: LogEntity): Boolean {
        // An entry passes only when its level value is at least the context's. For example,
        // context 3 and entry 2 is rejected, and none of the enrichment below runs.
        if (logContext.level.value > logEntity.level.value) {
            return false
        }

        // A negative pid or threadId means unset and is replaced. An empty tag takes the context
        // tag, and an empty threadName takes the current thread's name.
        logEntity.pid = if (logEntity.pid >= 0L) logEntity.pid else processId
        logEntity.tag = if (logEntity.tag.isEmpty()) logContext.tag else logEntity.tag
        logEntity.threadName = if (logEntity.threadName.isEmpty()) Thread.currentThread().name else logEntity.threadName
        logEntity.threadId = if (logEntity.threadId >= 0L) logEntity.threadId else Thread.currentThread().id
        // writeTime is always overwritten. eventTime falls back to createTime when it is not
        // positive.
        logEntity.writeTime = System.currentTimeMillis()
        logEntity.eventTime = if (logEntity.eventTime > 0L) logEntity.eventTime else logEntity.createTime
        return true
    }
}
