/*
 * The user's notification settings on the backend: the push switch, told to NotificationManager's
 * listeners, and the notification setting, told to this manager's listeners.
 */
package notificationsetting

import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.usersetting.entity.NotificationSettingV2
import notification.NotificationManager
import usersettingsync.SyncedSetting
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Pairs two SyncedSetting values, one for the push switch and one for the setting, behind a single
 * instance held by the companion. Loads pass their arguments straight through. Each update also
 * hands SyncedSetting a function that sends the new value to listeners. Switch changes go to
 * NotificationManager's shared listener set and setting changes to this class's own set.
 */
class NotificationSettingManager private constructor() {
    private val enabled = SyncedSetting("notification.enabled", true)
    private val setting = SyncedSetting("notification.setting", NotificationSettingV2())
    private val listeners = CopyOnWriteArraySet<NotificationSettingListener>()

    /**
     * forceRemote and callback go to SyncedSetting.load unchanged; this class adds nothing to the
     * load.
     */
    fun loadNotificationStatus(forceRemote: Boolean, callback: IGetDataCallback<Boolean>?) = enabled.load(forceRemote, callback)

    /**
     * Switch listeners live on NotificationManager, so code registered there hears changes made
     * here, while this class's listeners never hear switch changes.
     */
    fun updateNotificationEnabled(enable: Boolean, callback: IGetDataCallback<Boolean>?) =
        enabled.update(enable, callback) { v -> NotificationManager.getInstance().listeners.forEach { it.onNotificationEnabledChanged(v) } }

    fun loadNotificationSetting(forceRemote: Boolean, callback: IGetDataCallback<NotificationSettingV2>?) = setting.load(forceRemote, callback)

    fun updateNotificationSetting(value: NotificationSettingV2, callback: IGetDataCallback<Boolean>?) =
        setting.update(value, callback) { v -> listeners.forEach { it.onNotificationSettingChanged(v) } }

    /**
     * The set is copy-on-write, so adding the same listener twice keeps one entry, and listeners
     * may change while a value is being sent out.
     */
    fun addListener(listener: NotificationSettingListener) { listeners.add(listener) }
    fun removeListener(listener: NotificationSettingListener) { listeners.remove(listener) }

    companion object {
        private val INSTANCE = NotificationSettingManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
