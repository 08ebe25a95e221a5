/*
 * What Minutes needs to know of video meetings: whether the meeting is in podcast mode.
 */
package mmcommon

class VcManager private constructor() {
    class State {
        @Volatile
        var isPodcastMode = false
    }

    val state = State()

    companion object {
        private val INSTANCE = VcManager()

        fun get() = INSTANCE
    }
}
