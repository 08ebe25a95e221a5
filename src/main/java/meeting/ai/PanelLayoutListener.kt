/*
 * Layout callbacks that size the panel content and the CTA tip, show or hide the panel, and
 * request a layout adjustment, each given whether the tip is shown.
 */
package meeting.ai

interface PanelLayoutListener {
    fun setContentHeight(contentHeight: Int, showCtaTip: Boolean)
    fun setCtaTipShown(showCtaTip: Boolean)
    fun setPanelVisible(visible: Boolean)
    fun adjustLayoutNow(adjustImmediately: Boolean, showCtaTip: Boolean)
    fun adjustLayout(adjustImmediately: Boolean, showCtaTip: Boolean)
    fun setCtaTipHeight(ctaTipHeight: Int)
}
