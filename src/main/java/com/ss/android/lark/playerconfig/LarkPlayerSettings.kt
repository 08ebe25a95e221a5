/*
 * The video player's remote settings, read from the backend settings: engine options per
 * "tag/subTag" business and the MDL (loader) base items. A missing setting gives none. Each
 * business plays on one engine; when the settings arrive, the MDL items and each business's
 * engine options are applied.
 */
package com.ss.android.lark.playerconfig

import com.ss.android.lark.appsetting.api.SettingManager
import com.ss.android.lark.larkconfig.export.plugin.IAppSettingPlugin
import com.ss.ttvideoengine.TTVideoEngine
import playerconfig.PlayerEngineConfigurator
import playerconfig.PlayerMdlConfigurator
import java.util.concurrent.ConcurrentHashMap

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

    private val engines = ConcurrentHashMap<String, TTVideoEngine>()

    /** The engine the business plays on, configured from the settings held now. */
    @JvmStatic
    fun getEngine(tag: String, subTag: String): TTVideoEngine = engines.getOrPut("$tag/$subTag") {
        TTVideoEngine().also { PlayerEngineConfigurator.applyConfig(it, tag, subTag) }
    }

    /** The settings plugin the service table names: settings that arrive apply the MDL items, and the options of each business they name. */
    class PlayerSettingsHandlerFactory : IAppSettingPlugin {
        override fun onSettingsUpdate(settings: SettingManager) {
            val arrived = settings.get(PlayerSettings::class.java) ?: return
            PlayerMdlConfigurator.applyMdlConfig()
            arrived.engine.keys.forEach { key ->
                val tag = key.substringBefore('/')
                val subTag = key.substringAfter('/', "")
                PlayerEngineConfigurator.applyConfig(getEngine(tag, subTag), tag, subTag)
            }
        }
    }
}
