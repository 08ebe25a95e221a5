/*
 * Hears a toggle view switching on or off.
 */
package toggle

interface ToggleViewListener {
    fun onToggle(isOn: Boolean) {}
}
