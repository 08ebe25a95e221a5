/*
 * Forwards monitor events to ApmAgent.monitorEvent, converting each non-null map to a JSONObject
 * and passing null maps through as null.
 */
package helios.monitor

import com.bytedance.apm.ApmAgent
import monitorservice.MonitorReporter
import org.json.JSONObject

object ApmMonitorReporter : MonitorReporter {

    override fun monitorEvent(
        serviceName: String,
        category: Map<String, Any>?,
        metric: Map<String, Any>?,
        logExtra: Map<String, Any>?
    ) {
        ApmAgent.monitorEvent(
            serviceName,
            category?.let { JSONObject(category) },
            metric?.let { JSONObject(metric) },
            logExtra?.let { JSONObject(logExtra) }
        )
    }
}
