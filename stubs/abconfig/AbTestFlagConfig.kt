/*
 * Stands in for the backend experiment (A/B) config: experiment values by key, held in memory and
 * read through the fetcher the app looks up in Koin.
 */
package abconfig

import java.util.concurrent.ConcurrentHashMap

object AbTestFlagConfig {
    private val values = ConcurrentHashMap<String, String>()

    fun setValue(key: String, value: String?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    interface AbTestFlagConfigFetcher {
        fun get(key: String, isWait: Boolean = false): String?
    }

    class Fetcher : AbTestFlagConfigFetcher {
        override fun get(key: String, isWait: Boolean): String? = values[key]
    }
}
