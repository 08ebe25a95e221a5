/*
 * Listens to the meeting screen's orientation.
 */
package com.ss.android.vc.meeting.module.orientation

interface OrientationListener {
    fun onOrientation(isLandscape: Boolean, isRotate: Boolean) {}
}
