/*
 * Told when the notification setting changed.
 */
package notificationsetting

interface NotificationSettingListener {
    fun onNotificationSettingChanged(setting: com.ss.android.lark.usersetting.entity.NotificationSettingV2)
}
