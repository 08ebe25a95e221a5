/*
 * Chooses, once per process, which privacy-API filter chain handles monitored events. A private KA
 * build gets only PrivateKaApiFilter. A low-end device with optimization enabled gets only
 * LowDeviceApiFilter. Everything else gets DefaultApiFilter followed by FallbackApiFilter. handle
 * walks the chosen list and stops at the first filter that returns true.
 */
package privacy.monitor

import apimonitor.ApiMonitor
import com.bytedance.helios.api.consumer.PrivacyEvent
import com.ss.android.lark.monitor.callback.DevicePerfManager
import com.ss.android.lark.scs.monitor.settings.ApiMonitorSettings
import com.ss.android.lark.security.compliance.infra.log.ScsLogger
import com.ss.android.lark.utils.LarkContext
import com.ss.android.lark.utils.PackageChannelManager
import defaultfilter.DefaultApiFilter
import fallbackfilter.FallbackApiFilter

object PrivacyApiMonitorFilter : ApiMonitor.Filter {

    // When filters[0] returns true, all subsequent filters are no longer executed
    private val filters: List<ApiMonitor.Filter> = run {
        // Both checks run once, when the object initializes. Private KA wins when both are true.
        val isPrivateKA = isPrivateKa()
        val isLowDeviceOptimize = isLowDevice()
        when {
            isPrivateKA -> listOf(PrivateKaApiFilter)
            isLowDeviceOptimize -> listOf(LowDeviceApiFilter)
            else -> listOf(
                DefaultApiFilter,
                FallbackApiFilter
            )
        }.apply {
            ScsLogger.e("ApiMonitor", "ApiMonitorFilter init, isPrivateKA: $isPrivateKA, isLowDeviceOptimize: $isLowDeviceOptimize")
        }
    }

    private fun isLowDevice(): Boolean {
        // The device must be low-end and the low-device optimize setting must also be on.
        return DevicePerfManager.getInstance().isLowDevice() && ApiMonitorSettings.lowDeviceSetting().isOptimizeEnabled()
    }

    private fun isPrivateKa(): Boolean {
        // The build must be a KA package, and its deploy mode must be anything other than 1.
        return PackageChannelManager.isKABuildPackage(LarkContext.getApplication()) &&
                PackageChannelManager.getDeployMode(LarkContext.getApplication()) != 1
    }

    override fun handle(event: PrivacyEvent, isIntercept: Boolean): Boolean {
        // Returns true at the first filter that does. It returns false only when every filter in
        // the list returns false.
        filters.forEach { filter ->
            if (filter.handle(event, isIntercept)) {
                return true
            }
        }
        return false
    }

}
