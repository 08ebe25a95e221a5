/*
 * Applies process-wide MDL settings through TTVideoEngine's static setters. It refreshes the cache
 * directory, sets the DNS hosts, then applies the base items from the remote MDL settings. Any
 * exception stops the remaining steps and is only logged.
 */
package playerconfig

import com.ss.android.lark.log.Log
import com.ss.android.lark.playerconfig.LarkPlayerSettings
import com.ss.ttvideoengine.TTVideoEngine
import domainconfig.DnsDomainProvider

/**
 * desc   : TTPlayer引擎MDL配置
 */
object PlayerMdlConfigurator {

    /**
     * 应用引擎MDL配置
     */
    @JvmStatic
    fun applyMdlConfig() {
        try {
            PlayerCacheDirectory.refreshCacheDir()  // 刷新缓存目录
            applyDnsConfig()   // 设置域名
            applyBaseSettings()  // 应用播放器基础设置项
        } catch (e: Exception) {
            Log.e("LarkPlayerMDLConfig", "config failed:${e.message}")
        }
    }

    // 设置dns信息
    private fun applyDnsConfig() {
        // 设置TT DNS域名
        val ttDnsServeHost: String? = DnsDomainProvider.getInstance().getDomain("tt_dns_server_host")
        // The TT DNS host is passed both as value 107 and through setTTDNSServerHost. A missing
        // domain leaves both untouched.
        if (null != ttDnsServeHost) {
            TTVideoEngine.setStringValue(107, ttDnsServeHost)
            TTVideoEngine.setTTDNSServerHost(ttDnsServeHost)
        }

        // 设置google外部服务节点
        val googleDnsHost: String? = DnsDomainProvider.getInstance().getDomain("tt_google_dns")
        if (null != googleDnsHost) {
            TTVideoEngine.setStringValue(108, googleDnsHost)
        }
    }

    // 设置播放器MDL基础配置
    private fun applyBaseSettings() {
        // A null base list skips this step entirely.
        LarkPlayerSettings.getMdlSettings().base?.forEach { settingsItem ->
            if (settingsItem.key == Int.MAX_VALUE || settingsItem.value == null || settingsItem.type.isEmpty()) {
                return@forEach
            }

            // The _sync types use the synchronous setters. Numeric values come as Double and are
            // cut toward zero by toInt or toLong, so 2.9 with type int sets 2. Unknown types set
            // nothing but are still logged.
            when (settingsItem.type) {
                "string_sync" -> TTVideoEngine.setStringValueSync(settingsItem.key, settingsItem.value as String)
                "string" -> TTVideoEngine.setStringValue(settingsItem.key, settingsItem.value as String)
                "int" -> TTVideoEngine.setIntValue(settingsItem.key, (settingsItem.value as Double).toInt())
                "long" -> TTVideoEngine.setLongValue(settingsItem.key, (settingsItem.value as Double).toLong())
                "float" -> TTVideoEngine.setFloatValue(settingsItem.key, (settingsItem.value as Double).toFloat())
                "int_sync" -> TTVideoEngine.setIntValueSync(settingsItem.key, (settingsItem.value as Double).toInt())
            }
            Log.i("LarkPlayerMDLConfig", "set mdl key:${settingsItem.desc}, value:${settingsItem.value}")
        }
    }
}
