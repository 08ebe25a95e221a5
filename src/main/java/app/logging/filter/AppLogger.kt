/*
 * Remembers where the next log line comes from (module path, class, line) so CallerInfoFilter can
 * copy it into that entry; d, trace and recordCaller all record the caller.
 */
package app.logging.filter

object AppLogger {
    class CallerInfo(val modulePath: String?, val className: String?, val lineNumber: Int)

    @Volatile
    private var callerInfo: CallerInfo? = null

    @JvmStatic
    fun getCallerInfo(): CallerInfo? = callerInfo

    @JvmStatic
    fun setCallerInfo(modulePath: String?, className: String?, lineNumber: Int) {
        callerInfo = if (modulePath == null && className == null) null else CallerInfo(modulePath, className, lineNumber)
    }

    @JvmStatic
    fun recordCaller(modulePath: String, className: String, line: String) {
        setCallerInfo(modulePath, className, line.toIntOrNull() ?: -1)
    }

    @JvmStatic
    fun d(modulePath: String, className: String, line: String) = recordCaller(modulePath, className, line)

    @JvmStatic
    fun trace(modulePath: String, className: String, line: String) = recordCaller(modulePath, className, line)
}
