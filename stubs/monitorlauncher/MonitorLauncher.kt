/*
 * Stands in for the monitoring SDK's launcher: records whether monitoring was started enabled, and
 * on which executor.
 */
package monitorlauncher

import android.app.Application
import java.util.concurrent.Executor

object MonitorLauncher {
    @Volatile
    var started = false
        private set
    @Volatile
    var enabled = false
        private set

    @JvmStatic
    fun start(application: Application, executor: Executor, enabled: Boolean) {
        this.enabled = enabled
        started = true
    }
}
