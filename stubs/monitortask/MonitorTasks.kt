/*
 * Stands in for the monitoring SDK's start-up tasks: each counts its runs.
 */
package monitortask

object InitCallbackTask {
    @Volatile
    var runs = 0
        private set

    @JvmStatic
    fun run() {
        runs++
    }
}

object StartupTask {
    @Volatile
    var runs = 0
        private set

    @JvmStatic
    fun run() {
        runs++
    }
}
