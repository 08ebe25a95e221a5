/*
 * Times cover image loading through the base monitor. It adds key start right after the base start
 * call and key_finish right before the base finish call.
 */
package cyradex

class LoadCoverImageCyraDex : BaseCyraDex() {
    override val keys: Array<String>
        get() = KEYS

    override fun getMonitorName(): String {
        return "LoadCoverImageCyraDex"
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
