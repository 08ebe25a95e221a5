/*
 * Stands in for the sketch engine's panel: whether the sketch tools show.
 */
package com.ss.android.vc.meeting.module.receivescreen

class SketchPanelController {
    var isShowing = false
        private set

    fun show() {
        isShowing = true
    }

    fun hide() {
        isShowing = false
    }
}
