/*
 * Stands in for the gesture engine over a received screen share: the zoom scale, kept between 1 and 4.
 */
package com.ss.android.vc.meeting.module.receivescreen.gesture

class ScreenGestureHandler {
    var scale = 1f
        private set

    fun onScale(factor: Float) {
        scale = (scale * factor).coerceIn(1f, 4f)
    }

    fun reset() {
        scale = 1f
    }
}
