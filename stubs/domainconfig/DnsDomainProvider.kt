/*
 * Stands in for the backend's domain settings: the domains for each key, held in memory; a key
 * the backend never sent has none.
 */
package domainconfig

import java.util.concurrent.ConcurrentHashMap

class DnsDomainProvider private constructor() {
    private val domains = ConcurrentHashMap<String, List<String>>()

    fun setDomains(key: String, values: List<String>) {
        domains[key] = values
    }

    fun getDomain(key: String): String? = domains[key]?.firstOrNull()

    fun getDomains(key: String): List<String>? = domains[key]

    companion object {
        private val INSTANCE = DnsDomainProvider()

        @JvmStatic
        fun instance(): DnsDomainProvider = INSTANCE

        @JvmStatic
        fun getInstance(): DnsDomainProvider = INSTANCE
    }
}
