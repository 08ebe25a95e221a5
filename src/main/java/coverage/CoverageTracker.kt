/*
 * Coverage marker: counts how often each code site (module, class, line) was reached.
 */
package coverage

import java.util.concurrent.ConcurrentHashMap

object CoverageTracker {
    private val hits = ConcurrentHashMap<String, Int>()

    @JvmStatic
    fun track(module: String, clazz: String, line: String) {
        hits.merge("$module$clazz:$line", 1, Int::plus)
    }
}
