/*
 * The video player's remote settings, read from the backend settings: engine options per
 * "tag/subTag" business and the MDL (loader) base items. A missing setting gives none. When the
 * settings arrive, the MDL items are applied.
 */
package com.ss.android.lark.playerconfig

import com.ss.android.lark.appsetting.api.SettingManager
import com.ss.android.lark.larkconfig.export.plugin.IAppSettingPlugin
import playerconfig.PlayerMdlConfigurator

object LarkPlayerSettings {
    /** One option: the engine key, its type name (int, long, float, string, ..._sync), value and description. */
    class Item(val key: Int = Int.MAX_VALUE, val type: String = "", val value: Any? = null, val desc: String = "")

    class MdlSettings(val base: List<Item>? = null)

    class PlayerSettings(val engine: Map<String, Map<String, Item>> = emptyMap(), val mdl: MdlSettings = MdlSettings())

    private fun settings(): PlayerSettings? = SettingManager.getInstance().get(PlayerSettings::class.java)

    @JvmStatic
    fun getEngineSettings(tag: String, subTag: String): Map<String, Item> = settings()?.engine?.get("$tag/$subTag") ?: emptyMap()

    @JvmStatic
    fun getMdlSettings(): MdlSettings = settings()?.mdl ?: MdlSettings()

    /** The settings plugin the service table names: settings that arrive apply the MDL items. */
    class PlayerSettingsHandlerFactory : IAppSettingPlugin {
        override fun onSettingsUpdate(settings: SettingManager) {
            settings.get(PlayerSettings::class.java) ?: return
            PlayerMdlConfigurator.applyMdlConfig()
        }
    }
}
