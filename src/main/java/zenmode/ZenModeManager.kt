/*
 * Do-not-disturb (zen) mode: the time until which each user is in zen mode, as the backend keeps
 * it; a user is in zen mode while that time lies ahead.
 */
package zenmode

import account.AccountApi
import com.ss.android.lark.utils.ApiUtils
import usersettingsync.SyncedSetting
import java.util.concurrent.CopyOnWriteArraySet

class ZenModeManager private constructor() {
    /** Zen-mode end time in milliseconds, by user id. */
    private val zenUntil = SyncedSetting("zen.until", emptyMap<Long, Long>())
    private val listeners = CopyOnWriteArraySet<ZenModeListener>()

    fun isInZenMode(zenUid: Long): Boolean = (zenUntil.current()[zenUid] ?: 0L) > System.currentTimeMillis()

    fun isCurrentUserInZenMode(): Boolean {
        val uid = ApiUtils.getApi(AccountApi::class.java).getCurrentUserId()?.toLongOrNull() ?: return false
        return isInZenMode(uid)
    }

    fun addListener(listener: ZenModeListener) { listeners.add(listener) }
    fun removeListener(listener: ZenModeListener) { listeners.remove(listener) }

    companion object {
        private val INSTANCE = ZenModeManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
