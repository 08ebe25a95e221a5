/*
 * Hears sketching being allowed or not on the received screen share.
 */
package com.ss.android.vc.meeting.module.sketch

interface ISketchEnableChangeListener {
    fun onSketchEnableChanged(enabled: Boolean)
}
