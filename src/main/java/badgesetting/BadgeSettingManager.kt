/*
 * The badge settings page's state: badges on in the app and on the launcher icon, read and
 * written on the backend.
 */
package badgesetting

import badgeresult.BadgeSettingResult
import com.larksuite.framework.callback.IGetDataCallback
import usersettingsync.SyncedSetting

class BadgeSettingManager private constructor() {
    private val settings = SyncedSetting("badge.settings", BadgeSettingResult())

    fun setAppBadgeEnabled(enable: Boolean, callback: IGetDataCallback<Boolean>?) =
        settings.update(settings.current().copy(appBadgeEnabled = enable), callback) {}

    fun saveBadgeSettings(enable: Boolean, callback: IGetDataCallback<Boolean>?) =
        settings.update(settings.current().copy(badgeEnabled = enable), callback) {}

    /** forceRemote true reads the backend; false answers from the cache when it holds a value. */
    fun loadBadgeSettings(forceRemote: Boolean, callback: IGetDataCallback<BadgeSettingResult>?) = settings.load(forceRemote, callback)

    companion object {
        private val INSTANCE = BadgeSettingManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
