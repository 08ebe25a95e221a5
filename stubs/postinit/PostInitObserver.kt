/*
 * Stands in for the monitoring SDK's observer added after init: counts the events it sees.
 */
package postinit

import apimonitor.ApiMonitorSdk
import com.bytedance.helios.api.consumer.PrivacyEvent

object PostInitObserver : ApiMonitorSdk.Observer {
    @Volatile
    var seen = 0
        private set

    override fun onEvent(event: PrivacyEvent) {
        seen++
    }
}
