/*
 * Times cover data loading with two keys: start is marked just after the base class starts, and
 * key_finish just before it finishes.
 */
package cyradex

class LoadCoverDataCyraDex : BaseCyraDex() {
    override val keys: Array<String>
        get() = KEYS
    override fun getMonitorName() = "LoadCoverDataCyraDex"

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
            "start", "key_finish"
        )
    }
}
