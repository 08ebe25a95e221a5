/*
 * Stands in for the RTC engine's share render view: the surface a received screen share is drawn on,
 * with the size of the last frame drawn.
 */
package sharesurface

import android.content.Context
import android.widget.FrameLayout

class ShareSurfaceView(context: Context) : FrameLayout(context) {
    var frameWidth = 0
        private set
    var frameHeight = 0
        private set

    fun onFrame(width: Int, height: Int) {
        frameWidth = width
        frameHeight = height
    }
}
