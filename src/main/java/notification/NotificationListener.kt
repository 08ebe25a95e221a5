/*
 * Told when push notifications were switched on or off.
 */
package notification

interface NotificationListener {
    fun onNotificationEnabledChanged(enabled: Boolean)
}
