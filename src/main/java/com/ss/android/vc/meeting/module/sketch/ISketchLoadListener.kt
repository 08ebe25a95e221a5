/*
 * Listens for the sketch engine finishing its load.
 */
package com.ss.android.vc.meeting.module.sketch

interface ISketchLoadListener {
    fun onSketchLoaded() {}
}
