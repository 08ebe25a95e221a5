/*
 * Stand-in for the APM monitoring SDK that the timing monitors report to: keeps every report it
 * was sent, in order, so a run or a test can read them.
 */
package cyradex

object CyraDexReporter {
    class Report(val monitorName: String, val costs: Map<String, Long>)

    val reports = mutableListOf<Report>()

    @Synchronized
    fun report(monitorName: String, costs: Map<String, Long>) {
        reports.add(Report(monitorName, costs))
    }
}
