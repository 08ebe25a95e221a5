/*
 * A part of the meeting screen that follows the call-me audio mode.
 */
package audiomode

interface AudioModeHost {
    fun setAudioMode(audioMode: Int)
}
