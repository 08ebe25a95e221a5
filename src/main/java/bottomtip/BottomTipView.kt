/*
 * The tip shown along the bottom of the meeting screen, which other modules can hide.
 */
package bottomtip

interface BottomTipView {
    fun hide()
}
