/*
 * Notified with keyboard height and shown state on each change.
 */
package keyboard

interface KeyboardListener {
    data class KeyboardInfo(val height: Int, val isShow: Boolean)

    fun onKeyboardChanged(keyboardInfo: KeyboardInfo)
}
