/*
 * Stands in for the monitoring SDK's configuration: the state the SDK runs with, and its provider.
 */
package monitorconfig

data class StateSetting(val enableDebug: Boolean = false, val networkEnabled: Boolean = false)

data class StateContext(
    val enabled: Boolean = false,
    val apiEnabled: Boolean = false,
    val settingsVersion: String = "",
    val stateSetting: StateSetting = StateSetting()
)

abstract class ConfigProvider {
    abstract fun getConfig(): StateContext
}
