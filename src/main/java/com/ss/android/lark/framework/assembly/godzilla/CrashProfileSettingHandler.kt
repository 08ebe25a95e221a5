/*
 * The safe-mode crash-profile setting: the crash profiles the backend configures become the ones
 * the safe-mode actions match crashes against, each action its own.
 */
package com.ss.android.lark.framework.assembly.godzilla

import action.ActionBase
import com.larksuite.component.safemode.v1.config.CrashProfile
import com.ss.android.lark.appsetting.api.SettingManager
import com.ss.android.lark.larkconfig.export.plugin.IAppSettingPlugin

class CrashProfileSettingHandler {
    /** The setting's value: the crash profiles in force, keyed by the name of the action they are for. */
    data class CrashProfileSetting(val profiles: Map<String, List<CrashProfile>>)

    /** Replaces the profiles in force with the setting's; without the setting they stay as they are. */
    fun handle(setting: CrashProfileSetting?) {
        setting ?: return
        ActionBase.configProfiles.clear()
        setting.profiles.forEach { (action, profiles) -> ActionBase.configProfiles[action] = profiles.toMutableList() }
    }

    class CrashProfileSettingHandlerFactory : IAppSettingPlugin {
        override fun onSettingsUpdate(settings: SettingManager) {
            CrashProfileSettingHandler().handle(settings.get(CrashProfileSetting::class.java))
        }
    }
}
