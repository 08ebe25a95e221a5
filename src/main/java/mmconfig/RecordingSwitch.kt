/*
 * The switch that allows audio recording in Minutes; on unless settings turn it off.
 */
package mmconfig

object RecordingSwitch {
    @Volatile
    var enabled = true

    fun isEnabled() = enabled
}
