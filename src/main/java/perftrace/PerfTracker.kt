/*
 * Counts how the workplace container loaded its pages: first loads and switches.
 */
package perftrace

import java.util.concurrent.atomic.AtomicInteger

object PerfTracker {
    val firstLoads = AtomicInteger()
    val switches = AtomicInteger()

    fun markFirstLoad() {
        firstLoads.incrementAndGet()
    }

    fun markSwitch() {
        switches.incrementAndGet()
    }
}
