/*
 * Times an image preload with the keys start, key_wait and key_finish, and exposes waitCost and
 * finishCost through the base getKeyCost. The fields url, startTimeMs and count are stored but
 * never read in this class.
 */
package cyradex

class MailImagePreloadCyraDex : BaseCyraDex() {
    override val keys: Array<String>
        get() = KEYS

    override fun markFinish() {
        markKey("key_finish")
        super.markFinish()
    }

    var url: String? = null
    val finishCost: Long
        get() = getKeyCost("key_finish")

    var startTimeMs: Long = 0
    var count = 0
    val waitCost: Long
        get() = getKeyCost("key_wait")

    /**
     * Starting goes through this separately named method rather than an override of markStart.
     */
    fun markPreloadStart() {
        super.markStart()
        markKey("start")
    }

    fun markKeyWait() {
        markKey("key_wait")
    }

    override fun getMonitorName(): String {
        return "MailImagePreloadCyraDex"
    }

    companion object {
        private val KEYS = arrayOf(
            "start",
            "key_wait",
            "key_finish",
        )
    }
}
