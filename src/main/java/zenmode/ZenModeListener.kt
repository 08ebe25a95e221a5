/*
 * Told when the user's do-not-disturb (zen) mode changed.
 */
package zenmode

interface ZenModeListener {
    fun onZenModeChanged(inZenMode: Boolean)
}
