/*
 * Declares an overlay's visibility switch plus two optional hooks, one for view clicks and one for
 * vertical offset changes; both hooks accept null.
 */
package app.ui.overlay

import android.view.View

interface OverlayController {
    fun setVisible(visible: Boolean)
    fun setClickInterceptor(clickInterceptor: ClickInterceptor?)

    fun setScrollMonitor(monitor: OffsetMonitor?)

    interface ClickInterceptor {
        fun onClick(view: View): Boolean
    }

    interface OffsetMonitor {
        fun onOffsetChanged(offsetY: Int)
    }
}
