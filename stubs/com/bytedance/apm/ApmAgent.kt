/*
 * Stands in for the APM reporting agent: keeps every monitor event it is sent.
 */
package com.bytedance.apm

import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

object ApmAgent {
    class MonitorEvent(val serviceName: String, val category: JSONObject?, val metric: JSONObject?, val logExtra: JSONObject?)

    val events: MutableList<MonitorEvent> = CopyOnWriteArrayList()

    @JvmStatic
    fun monitorEvent(serviceName: String, category: JSONObject?, metric: JSONObject?, logExtra: JSONObject?) {
        events.add(MonitorEvent(serviceName, category, metric, logExtra))
    }
}
