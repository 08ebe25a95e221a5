/*
 * Callback pair called on show (onShow) and on hide (onHide).
 */
package valdenia

interface ChainVisibilityListener {
    fun onShow()
    fun onHide()
}
