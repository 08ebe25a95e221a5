/*
 * Keeps pre-request responses by hash key, dropping the oldest once more than the limit are held.
 */
package cache

/**
 * The LinkedHashMap keeps keys in insertion order, and trim treats its first key as the oldest.
 */
class PreRequestCache private constructor() {
    private var limit = DEFAULT_LIMIT
    private val entries = LinkedHashMap<String, String?>()

    @Synchronized
    fun setLimit(limit: Int) {
        this.limit = limit
        trim()
    }

    @Synchronized
    fun put(hashKey: String, response: String?) {
        // Removing the key first moves a re-put key to the newest position. Reads do not change
        // the order, so eviction follows insertion order rather than use.
        entries.remove(hashKey)
        entries[hashKey] = response
        trim()
    }

    @Synchronized
    fun get(hashKey: String): String? = entries[hashKey]

    @Synchronized
    fun contains(hashKey: String): Boolean = entries.containsKey(hashKey)

    /**
     * Drops keys from the oldest until at most limit remain. With the limit at 20, a 21st put
     * evicts the first key, and a limit of 0 or less empties the cache.
     */
    private fun trim() {
        val it = entries.keys.iterator()
        while (entries.size > limit && it.hasNext()) {
            it.next()
            it.remove()
        }
    }

    companion object {
        private const val DEFAULT_LIMIT = 20
        private val INSTANCE = PreRequestCache()

        @JvmStatic
        fun getInstance(): PreRequestCache = INSTANCE
    }
}
