/*
 * Base of the mail timing monitors: marks a start, timed keys and a finish, then reports the key
 * costs under the monitor name. Kotlin monitors use markStart/markKey/markFinish, Java ones onStart/recordEvent/onFinish.
 */
package cyradex

import android.os.SystemClock

abstract class BaseCyraDex {
    private val costs = LinkedHashMap<String, Long>()
    private var startTime = 0L

    protected abstract fun getMonitorName(): String

    open val keys: Array<String>
        get() = getEventNames()

    open fun getEventNames(): Array<String> = emptyArray()

    open fun markStart() {
        costs.clear()
        startTime = SystemClock.elapsedRealtime()
    }

    open fun markKey(key: String) {
        costs[key] = SystemClock.elapsedRealtime() - startTime
    }

    open fun markFinish() {
        CyraDexReporter.report(getMonitorName(), keys.filter { costs.containsKey(it) }.associateWith { costs[it]!! })
    }

    /** Milliseconds from the start to the key, or -1 when the key was not marked. */
    fun getKeyCost(key: String): Long = costs[key] ?: -1L

    open fun onStart() = markStart()

    open fun onFinish() = markFinish()

    fun recordEvent(key: String) = markKey(key)
}
