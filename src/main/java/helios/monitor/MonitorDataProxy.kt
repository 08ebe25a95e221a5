/*
 * Supplies the API monitor SDK with app identity, enablement and configuration. firstStart is
 * fixed once, when the object is first touched, from whether the privacy dependency reports
 * authorization. It both turns monitoring off and marks the session unauthorized. The offline
 * flag, set before the SDK is initialised, makes the nested config provider force monitoring and
 * debug on. App ID, channel, context and device ID come from app-wide helpers.
 */
package helios.monitor

import android.app.Application
import apimonitor.ApiMonitorSdk
import appconfig.AppConfigManager
import com.ss.android.lark.applogbridge.AppLogProxy
import com.ss.android.lark.scs.monitor.dependency.IPrivacyMonitorDependency
import com.ss.android.lark.scs.monitor.settings.HeliosSettingsHandler
import com.ss.android.lark.scs.monitor.settings.MonitorSettings
import com.ss.android.lark.security.compliance.infra.log.ScsLogger
import com.ss.android.lark.utils.ApiUtils
import com.ss.android.lark.utils.LarkContext
import com.ss.android.lark.utils.PackageChannelManager
import monitorconfig.ConfigProvider
import monitorconfig.StateContext

internal object MonitorDataProxy : ApiMonitorSdk.DataProxy {

    /**
     * HeliosConfigProvider reads this on every getConfig call, so a change takes effect at the
     * next config fetch.
     */
    private var offline = false

    fun isOffline(): Boolean = offline

    fun setOffline(offline: Boolean) {
        MonitorDataProxy.offline = offline
    }

    /**
     * Evaluated once during object initialisation and never updated afterwards, so authorizing
     * later in the same process leaves it true.
     */
    private val firstStart = !ApiUtils.getApi(IPrivacyMonitorDependency::class.java).isAuthorized()

    fun isFirstStart() = firstStart

    init {
        ScsLogger.info("ApiMonitor", "DataProxyImpl init isFirstStart is: $firstStart")
    }

    override fun getConfigProvider(): ConfigProvider = HeliosConfigProvider()

    override fun getBuildVersion(): String = ""

    /**
     * Monitoring is on only when the app is already authorized and MonitorSettings enables it.
     */
    override fun isEnabled(): Boolean = !firstStart && MonitorSettings.isApiMonitorEnabled()

    override fun getStartDelay(): Long = super.getStartDelay()

    override fun isUnauthorized(): Boolean = isFirstStart()

    override fun getUpdateVersion(): String = ""

    override fun getSessionId(): String = ""

    override fun getAppId(): Int = AppConfigManager.getInstance().appIdExcludeDebug

    override fun getChannel(): String = PackageChannelManager.getBuildPackageChannel(LarkContext.getApplication())

    override fun getContext(): Application = LarkContext.getApplication()

    override fun getDeviceId(): String? = AppLogProxy.getDid()

    override fun getUserId(): String = ""

    private class HeliosConfigProvider : ConfigProvider() {
        override fun getConfig(): StateContext {
            // The remote config takes priority; the local settings are used only when
            // getRemoteConfig returns null.
            var config = HeliosSettingsHandler.getRemoteConfig() ?: run {
                ScsLogger.debug("ApiMonitor", "DataProxyImpl use heliosSettingsLocal data: ${HeliosSettingsLocal.getSettings()}")
                HeliosSettingsLocal.getSettings()
            }
            // Offline mode overrides whichever source was chosen, setting enabled and enableDebug
            // to true while copy keeps every other field.
            if (offline) {
                ScsLogger.debug("ApiMonitor", "DataProxyImpl force modify config")
                config = config.copy(
                    enabled = true,
                    stateSetting = config.stateSetting.copy(enableDebug = true)
                )
            }
            ScsLogger.info(
                "ApiMonitor",
                "DataProxyImpl isOffline: $offline, isFirstStart:$firstStart, " +
                    "settingsVersion is ${config.settingsVersion}, " +
                    "api enable: ${config.apiEnabled}, " +
                    "network enable: ${config.stateSetting.networkEnabled}"
            )
            ScsLogger.debug("ApiMonitor", "DataProxyImpl getHeliosConfig data: $config")
            return config
        }
    }
}
