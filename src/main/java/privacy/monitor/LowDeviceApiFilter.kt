/*
 * Filter used alone on optimized low-end devices. It logs intercepted events when its setting
 * allows and always claims the event.
 */
package privacy.monitor

import apimonitor.ApiMonitor
import com.bytedance.helios.api.consumer.PrivacyEvent
import com.ss.android.lark.scs.monitor.settings.ApiMonitorSettings
import com.ss.android.lark.security.compliance.infra.log.ScsLogger

object LowDeviceApiFilter : ApiMonitor.Filter {
    /**
     * The log setting is read once, at object init, so later setting changes have no effect.
     */
    private val enabled = ApiMonitorSettings.lowDeviceSetting().isLogEnabled()

    override fun handle(event: PrivacyEvent?, isIntercept: Boolean): Boolean {
        if (enabled && isIntercept) {
            event?.run {
                ScsLogger.e(
                    "ApiMonitor",
                    "LowDevice: eventId=${s()}, apiName: ${u()}, callSite=${g()}, " +
                        "currentPage: ${r()}, isBackground: ${R()}"
                )
            }
        }
        // Returns true even when nothing was logged, so the chain in PrivacyApiMonitorFilter
        // always stops here.
        return true
    }

}
