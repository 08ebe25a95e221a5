/*
 * Stands in for the monitoring SDK's event consumer: logs each event it gets through its log proxy.
 */
package com.bytedance.helios.consumer

import apimonitor.ApiMonitorSdk
import com.bytedance.helios.api.consumer.PrivacyEvent
import monitorservice.LogProxy

object ConsumerComponent : ApiMonitorSdk.Observer {
    var logProxy: LogProxy? = null
        private set

    @JvmStatic
    fun setLogProxy(proxy: LogProxy) {
        logProxy = proxy
    }

    override fun onEvent(event: PrivacyEvent) {
        logProxy?.log("ApiMonitor", "consume eventId=${event.s()}, apiName=${event.u()}")
    }
}
