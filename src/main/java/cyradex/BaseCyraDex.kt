/*
 * Base of the mail timing monitors: marks a start, timed keys and a finish, then reports the key
 * costs under the monitor name; keys and a finish without a start are not timed. Kotlin monitors use markStart/markKey/markFinish, Java ones onStart/recordEvent/onFinish.
 */
package cyradex

import android.os.SystemClock

abstract class BaseCyraDex {
    private val costs = LinkedHashMap<String, Long>()
    /** -1 until a start is marked, and again once the finish has reported. */
    private var startTime = -1L

    protected abstract fun getMonitorName(): String

    open val keys: Array<String>
        get() = getEventNames()

    open fun getEventNames(): Array<String> = emptyArray()

    open fun markStart() {
        costs.clear()
        startTime = SystemClock.elapsedRealtime()
    }

    open fun markKey(key: String) {
        if (startTime < 0) return
        costs[key] = SystemClock.elapsedRealtime() - startTime
    }

    open fun markFinish() {
        if (startTime < 0) return
        startTime = -1L
        CyraDexReporter.report(getMonitorName(), keys.filter { costs.containsKey(it) }.associateWith { costs[it]!! })
    }

    /** Milliseconds from the start to the key, or -1 when the key was not marked. */
    fun getKeyCost(key: String): Long = costs[key] ?: -1L

    open fun onStart() = markStart()

    open fun onFinish() = markFinish()

    fun recordEvent(key: String) = markKey(key)
}
