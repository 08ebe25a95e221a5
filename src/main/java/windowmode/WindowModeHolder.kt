/*
 * The app window's mode (full or split): a change asks the meeting layouts to lay out again once.
 */
package windowmode

class WindowModeHolder private constructor() {
    private var relayout = false

    fun onWindowModeChanged() {
        relayout = true
    }

    /** Whether the window mode changed since the last ask. */
    fun needsRelayout(): Boolean {
        val needs = relayout
        relayout = false
        return needs
    }

    companion object {
        @JvmStatic
        val instance = WindowModeHolder()

        /** The meeting window's current mode, set by the screen that lays out for it. */
        @JvmStatic
        var windowMode: com.ss.android.vc.framework.window.VCWindowMode? = null
    }
}
