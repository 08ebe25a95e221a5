/*
 * A part that takes its values from the backend's settings: the service table names each plugin,
 * and every one is handed the settings at start and on each settings update.
 */
package com.ss.android.lark.larkconfig.export.plugin

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.lark.appsetting.api.SettingManager

interface IAppSettingPlugin {
    fun onSettingsUpdate(settings: SettingManager)

    companion object {
        /** Hands the settings to every plugin the service table names. */
        @JvmStatic
        fun deliver(settings: SettingManager) {
            ClaymoreServiceLoader.loadAll(IAppSettingPlugin::class.java).forEach { it.onSettingsUpdate(settings) }
        }
    }
}
