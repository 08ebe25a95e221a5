/*
 * Syncs the signed-in user's settings: preload reads every synced setting from the backend into
 * the cache, clear drops them (on logout), and an account change drops and reads them again.
 */
package usersettingsync

import badge.BadgeManager
import badgesetting.BadgeSettingManager
import com.ss.android.lark.usersetting.service.timeformat.TimeFormatManager
import notificationsetting.NotificationSettingManager
import timezone.TimeZoneManager
import zenmode.ZenModeManager

class UserSettingSync private constructor() {
    @Volatile
    var preloaded = false
        private set

    fun preload() {
        // Each manager lists its synced settings when it is first made.
        BadgeManager.getInstance(); BadgeSettingManager.getInstance(); NotificationSettingManager.getInstance()
        ZenModeManager.getInstance(); TimeFormatManager.getInstance(); TimeZoneManager
        SyncedSetting.all.forEach { it.load(true, null) }
        preloaded = true
    }

    fun clear() {
        SettingsCacheManager.getInstance().clearCache()
        preloaded = false
    }

    fun onAccountChange() {
        clear()
        preload()
    }

    companion object {
        private val INSTANCE = UserSettingSync()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
