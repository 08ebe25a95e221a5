/*
 * Stand-in for the crash/APM reporter: keeps each custom exception it is sent, with its tag.
 */
package monitor

class CrashReporter private constructor() {
    class Report(val error: Throwable, val tag: String, val extra: Map<String, String>?)

    private val reports = java.util.concurrent.CopyOnWriteArrayList<Report>()

    fun reportCustomException(error: Throwable, tag: String, extra: Map<String, String>?) {
        reports.add(Report(error, tag, extra))
    }

    fun reports(): List<Report> = reports.toList()

    companion object {
        private val INSTANCE = CrashReporter()

        @JvmStatic
        fun getInstance(): CrashReporter = INSTANCE
    }
}
