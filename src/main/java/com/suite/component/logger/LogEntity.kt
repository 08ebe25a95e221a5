/*
 * One log entry on its way to the writer. Negative pid/threadId and empty tag/threadName mean
 * "not set yet"; filters fill them in.
 */
package com.suite.component.logger

class LogEntity(var level: LogLevel, var msg: String) {
    var tag: String = ""
    var pid: Long = -1L
    var threadName: String = ""
    var threadId: Long = -1L
    var createTime: Long = System.currentTimeMillis()
    var eventTime: Long = 0L
    var writeTime: Long = 0L
    var modulePath: String? = null
    var className: String? = null
    var methodName: String? = null
    var lineNumber: Int = -1
}
