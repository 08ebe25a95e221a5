/*
 * Tracks a retry of cover data loading with the same two keys: start is marked after the base
 * start call and key_finish before the base finish call.
 */
package cyradex

class LoadCoverDataRetryMonitor : BaseCyraDex() {
    override val keys: Array<String>
        get() = KEYS

    override fun getMonitorName(): String {
        return "LoadCoverDataRetryMonitor"
    }

    override fun markStart() {
        super.markStart()
        markKey("start")
    }

    override fun markFinish() {
        markKey("key_finish")
        super.markFinish()
    }

    companion object {
        private val KEYS = arrayOf(
            "start",
            "key_finish",
        )
    }
}
