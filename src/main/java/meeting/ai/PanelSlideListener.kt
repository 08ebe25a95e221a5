/*
 * Receives one panel drag as the panel fraction before and after the slide, plus the panel height.
 */
package meeting.ai

interface PanelSlideListener {
    fun onPanelSlide(panelFractionBefore: Float, panelFractionAfter: Float, panelHeight: Int)
}
