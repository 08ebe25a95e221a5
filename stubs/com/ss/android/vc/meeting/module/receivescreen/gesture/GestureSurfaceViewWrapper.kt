/*
 * Stands in for the gesture engine's wrapper around the share surface: the view gestures act on.
 */
package com.ss.android.vc.meeting.module.receivescreen.gesture

import android.view.View

class GestureSurfaceViewWrapper(val surfaceView: View)
