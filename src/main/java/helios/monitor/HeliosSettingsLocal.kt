/*
 * The monitor configuration used until remote settings arrive: monitoring and API checks on,
 * debug and network checks off.
 */
package helios.monitor

import monitorconfig.StateContext
import monitorconfig.StateSetting

object HeliosSettingsLocal {
    fun getSettings(): StateContext = StateContext(
        enabled = true,
        apiEnabled = true,
        settingsVersion = "local",
        stateSetting = StateSetting(enableDebug = false, networkEnabled = false)
    )
}
