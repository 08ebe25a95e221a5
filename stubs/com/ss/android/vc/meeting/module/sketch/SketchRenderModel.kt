/*
 * Stands in for the sketch engine's render model: the strokes drawn over the shared screen.
 */
package com.ss.android.vc.meeting.module.sketch

class SketchRenderModel {
    val strokes = mutableListOf<String>()

    fun addStroke(stroke: String) {
        strokes.add(stroke)
    }

    fun clear() = strokes.clear()
}
