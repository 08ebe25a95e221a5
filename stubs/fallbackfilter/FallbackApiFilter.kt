/*
 * Stands in for the monitoring SDK's fallback filter: claims whatever reaches it and records it.
 */
package fallbackfilter

import apimonitor.ApiMonitor
import com.bytedance.helios.api.consumer.PrivacyEvent
import java.util.concurrent.CopyOnWriteArrayList

object FallbackApiFilter : ApiMonitor.Filter {
    val claimed: MutableList<PrivacyEvent> = CopyOnWriteArrayList()

    override fun handle(event: PrivacyEvent?, isIntercept: Boolean): Boolean {
        event?.let { claimed.add(it) }
        return true
    }
}
