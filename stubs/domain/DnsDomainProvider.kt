/*
 * Stands in for the backend's domain settings: the domain for each key, held in memory; a key
 * the backend never sent has none.
 */
package domain

import java.util.concurrent.ConcurrentHashMap

class DnsDomainProvider private constructor() {
    private val domains = ConcurrentHashMap<String, String>()

    fun setDomain(key: String, domain: String) {
        domains[key] = domain
    }

    fun getDomain(key: String): String? = domains[key]

    companion object {
        private val INSTANCE = DnsDomainProvider()

        @JvmStatic
        fun getInstance(): DnsDomainProvider = INSTANCE
    }
}
