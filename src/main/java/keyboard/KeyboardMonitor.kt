/*
 * Holds keyboard listeners, reports the current KeyboardInfo, and can restart.
 */
package keyboard

interface KeyboardMonitor {
    fun addListener(listener: KeyboardListener)

    fun removeListener(listener: KeyboardListener)

    fun getKeyboardInfo(): KeyboardListener.KeyboardInfo

    fun restart()
}
