/*
 * Stands in for the monitoring SDK's consumer registry: registered consumers observe the SDK.
 */
package monitorconsumer

import apimonitor.ApiMonitorSdk

object ConsumerRegistry {
    @JvmStatic
    fun register(consumer: ApiMonitorSdk.Observer) {
        ApiMonitorSdk.getInstance().addObserver(consumer)
    }
}
