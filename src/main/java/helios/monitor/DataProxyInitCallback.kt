/*
 * Runs when the SDK finishes initialising: it marks the settings handler as initialised, registers
 * PostInitObserver and then runs InitCallbackTask, in that order.
 */
package helios.monitor

import apimonitor.ApiMonitorSdk
import com.ss.android.lark.scs.monitor.settings.HeliosSettingsHandler
import com.ss.android.lark.security.compliance.infra.log.ScsLogger
import monitortask.InitCallbackTask
import postinit.PostInitObserver

internal object DataProxyInitCallback : ApiMonitorSdk.InitCallback {
    override fun onInit() {
        ScsLogger.info("ApiMonitor", "DataProxy Init CallBack")
        HeliosSettingsHandler.setInitialized(true)
        ApiMonitorSdk.getInstance().addObserver(PostInitObserver)
        InitCallbackTask.run()
    }
}
