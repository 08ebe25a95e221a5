/*
 * Holds the user settings read from the backend, by name, until they are cleared; each synced
 * setting reads and writes its cached value here.
 */
package usersettingsync

import java.util.concurrent.ConcurrentHashMap

class SettingsCacheManager private constructor() {
    private val cache = ConcurrentHashMap<String, Any>()

    fun get(key: String): Any? = cache[key]

    fun put(key: String, value: Any) {
        cache[key] = value
    }

    fun clearCache() = cache.clear()

    companion object {
        private val INSTANCE = SettingsCacheManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
