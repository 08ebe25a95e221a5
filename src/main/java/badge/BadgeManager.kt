/*
 * The user's badge settings: badges on or off, the badge style, and whether muted chats show a
 * badge in the navigation bar; listeners hear each change.
 */
package badge

import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.usersetting.entity.BadgeStyle
import usersettingsync.SyncedSetting
import java.util.concurrent.CopyOnWriteArraySet

/**
 * A single shared instance, reached only through getInstance since the constructor is private.
 * Each setting is a SyncedSetting built from a key and a starting value, and the listener sets are
 * told of a change only through the block handed to update.
 */
class BadgeManager private constructor() {
    private val enabled = SyncedSetting("badge.enabled", true)
    private val style = SyncedSetting("badge.style", BadgeStyle.NUMBER)
    private val navMuteBadge = SyncedSetting("badge.nav_mute", false)
    /**
     * CopyOnWriteArraySet ignores a duplicate add. Its forEach walks a snapshot, so a listener may
     * add or remove listeners while it is being notified without breaking the loop.
     */
    private val badgeListeners = CopyOnWriteArraySet<BadgeListener>()
    private val styleListeners = CopyOnWriteArraySet<BadgeStyleListener>()

    /**
     * Hands the new value and the caller's callback to the synced setting, with a block that tells
     * every badge listener the value it receives.
     */
    fun setBadgeEnabled(enable: Boolean, callback: IGetDataCallback<Boolean>?) =
        enabled.update(enable, callback) { v -> badgeListeners.forEach { it.onBadgeEnabledChanged(v) } }

    fun getBadgeStyle(): BadgeStyle = style.current()

    /**
     * Works like setBadgeEnabled, but tells the style listeners.
     */
    fun updateBadgeStyle(badgeStyle: BadgeStyle, callback: IGetDataCallback<Boolean>?) =
        style.update(badgeStyle, callback) { v -> styleListeners.forEach { it.onBadgeStyleChanged(v) } }

    fun getNavMuteBadgeSetting(): Boolean = navMuteBadge.current()

    fun addBadgeListener(listener: BadgeListener) { badgeListeners.add(listener) }
    fun removeBadgeListener(listener: BadgeListener) { badgeListeners.remove(listener) }
    fun addBadgeStyleListener(listener: BadgeStyleListener) { styleListeners.add(listener) }
    fun removeBadgeStyleListener(listener: BadgeStyleListener) { styleListeners.remove(listener) }

    companion object {
        /**
         * Created eagerly when the companion object loads, so every getInstance call returns this
         * same object.
         */
        private val INSTANCE = BadgeManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
