/*
 * The record card a panel is opened from; it hears the actions taken in the panel.
 */
package card

interface CardDelegate {
    fun onPanelAction(action: String)
}
