/*
 * Filter used alone in private KA builds. It logs intercepted events when its setting allows and
 * always claims the event.
 */
package privacy.monitor

import apimonitor.ApiMonitor
import com.bytedance.helios.api.consumer.PrivacyEvent
import com.ss.android.lark.scs.monitor.settings.ApiMonitorSettings
import com.ss.android.lark.security.compliance.infra.log.ScsLogger

object PrivateKaApiFilter : ApiMonitor.Filter {
    /**
     * The log setting is read once, at object init, so later setting changes have no effect.
     */
    private val enabled = ApiMonitorSettings.privateKaSetting().isLogEnabled()

    override fun handle(event: PrivacyEvent?, isIntercept: Boolean): Boolean {
        if (enabled && isIntercept) {
            event?.run {
                ScsLogger.e(
                    "ApiMonitor",
                    "PrivateKA: eventId=${s()}, apiName: ${u()}, callSite=${g()}, " +
                        "currentPage: ${r()}, isBackground: ${R()}"
                )
            }
        }
        // Returns true whatever happens, so every event is treated as handled and no other filter
        // sees it.
        return true
    }

}
