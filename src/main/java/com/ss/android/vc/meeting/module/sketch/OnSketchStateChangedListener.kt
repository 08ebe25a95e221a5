/*
 * Hears sketching over a shared screen turn on or off.
 */
package com.ss.android.vc.meeting.module.sketch

interface OnSketchStateChangedListener {
    fun onSketchStateChanged(isSketchOn: Boolean)
}
