/*
 * Keeps the listeners that hear when push notifications are switched on or off.
 */
package notification

import java.util.concurrent.CopyOnWriteArraySet

class NotificationManager private constructor() {
    val listeners = CopyOnWriteArraySet<NotificationListener>()

    fun addListener(listener: NotificationListener) { listeners.add(listener) }
    fun removeListener(listener: NotificationListener) { listeners.remove(listener) }

    companion object {
        private val INSTANCE = NotificationManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
