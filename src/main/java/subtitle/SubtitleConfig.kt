/*
 * Whether live subtitles are on for the signed-in user.
 */
package subtitle

object SubtitleConfig {
    @Volatile
    private var enabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun setEnabled(on: Boolean) {
        enabled = on
    }
}
