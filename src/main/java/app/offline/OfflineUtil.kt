/*
 * Reports whether the offline Rust bridge is enabled by reading a feature-gating flag.
 */
package app.offline

import com.ss.android.lark.featuregating.FeatureGatingModule
import log.LogUtil

object OfflineUtil {

    /**
     * 是否启用离线 Rust Bridge
     */
    @JvmStatic
    fun isEnableRustApiOffline(): Boolean {
        val featureGatingService = FeatureGatingModule.getFeatureGatingService()
        // The flag is read and logged on every call rather than cached, so the result follows the
        // current gating state.
        val enable = featureGatingService.isEnable("passport_enable_offline_rust_bridge")
        LogUtil.log("PluginOfflineUtil", "isEnableRustApiOffline fg is: $enable")
        return enable
    }
}
