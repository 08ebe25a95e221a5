/*
 * Stands in for the monitoring SDK's default filter: claims every intercepted event and records it.
 */
package defaultfilter

import apimonitor.ApiMonitor
import com.bytedance.helios.api.consumer.PrivacyEvent
import java.util.concurrent.CopyOnWriteArrayList

object DefaultApiFilter : ApiMonitor.Filter {
    val claimed: MutableList<PrivacyEvent> = CopyOnWriteArrayList()

    override fun handle(event: PrivacyEvent?, isIntercept: Boolean): Boolean {
        if (isIntercept && event != null) claimed.add(event)
        return isIntercept
    }
}
