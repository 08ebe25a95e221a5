/*
 * A step in the log pipeline: may change the entry, and says whether it goes on.
 */
package logfilter

import com.suite.component.logger.LogContext
import com.suite.component.logger.LogEntity

interface LogFilter {
    fun accept(logContext: LogContext, logEntity: LogEntity): Boolean
}
