/*
 * Per-build filter settings of the privacy-API monitor (low-end devices, private KA builds), read
 * from the monitor's settings file: whether to log intercepted events and whether to optimise.
 */
package com.ss.android.lark.scs.monitor.settings

object ApiMonitorSettings {
    class FilterSetting(private val logEnabled: Boolean, private val optimizeEnabled: Boolean) {
        fun isLogEnabled() = logEnabled
        fun isOptimizeEnabled() = optimizeEnabled
    }

    private fun read(name: String) = MonitorSettings.prefs().let {
        FilterSetting(it.getBoolean("${name}_log_enabled", false), it.getBoolean("${name}_optimize_enabled", true))
    }

    @JvmStatic
    fun lowDeviceSetting(): FilterSetting = read("low_device")

    @JvmStatic
    fun privateKaSetting(): FilterSetting = read("private_ka")
}
