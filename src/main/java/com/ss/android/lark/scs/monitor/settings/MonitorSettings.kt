/*
 * Settings of the privacy-API monitor, kept in SharedPreferences; monitoring is on unless turned off.
 */
package com.ss.android.lark.scs.monitor.settings

import android.content.Context
import android.content.SharedPreferences
import com.ss.android.lark.utils.LarkContext

object MonitorSettings {
    internal fun prefs(): SharedPreferences =
        LarkContext.getApplication().getSharedPreferences("scs_monitor_settings", Context.MODE_PRIVATE)

    @JvmStatic
    fun isApiMonitorEnabled(): Boolean = prefs().getBoolean("api_monitor_enabled", true)
}
