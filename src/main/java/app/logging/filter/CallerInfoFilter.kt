/*
 * Copies caller location (module path, class, line) held by AppLogger into log entities and always
 * accepts the entry. After copying, it resets the stored caller info to null values and line -1,
 * so one recorded caller applies to one entry only.
 */
package app.logging.filter

import com.suite.component.logger.LogContext
import com.suite.component.logger.LogEntity
import logfilter.LogFilter

/**
 * Injects caller metadata into every log entity.
 */
class CallerInfoFilter : LogFilter {

    override fun accept(logContext: LogContext, logEntity: LogEntity): Boolean {
        enrich(logEntity)
        return true
    }

    companion object {
        @JvmStatic
        fun enrich(logEntity: LogEntity) {
            // Entries that already carry a module path or class name are left as they are, and the
            // stored caller info is then not reset.
            if (logEntity.modulePath != null || logEntity.className != null) {
                return
            }
            val info = AppLogger.getCallerInfo() ?: return
            logEntity.modulePath = info.modulePath
            val tag = info.className
            // When the entry has a method name, it is appended after "#". For example, class "Foo"
            // and method "bar" give "Foo#bar".
            val className = if (tag.isNullOrEmpty()) {
                info.className
            } else {
                val method = logEntity.methodName
                if (method.isNullOrEmpty()) info.className else "${info.className}#${logEntity.methodName}"
            }
            logEntity.className = className
            logEntity.lineNumber = info.lineNumber
            AppLogger.setCallerInfo(null, null, -1)
        }
    }
}
