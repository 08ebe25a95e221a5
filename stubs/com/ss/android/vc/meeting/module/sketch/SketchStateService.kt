/*
 * Stands in for the sketch engine's state service: whether sketching is on, told to its listeners.
 */
package com.ss.android.vc.meeting.module.sketch

import java.util.concurrent.CopyOnWriteArrayList

class SketchStateService {
    private val listeners = CopyOnWriteArrayList<OnSketchStateChangedListener>()
    var isSketchOn = false
        private set

    fun addDataListener(listener: OnSketchStateChangedListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeDataListener(listener: OnSketchStateChangedListener) {
        listeners.remove(listener)
    }

    fun setSketchOn(on: Boolean) {
        isSketchOn = on
        listeners.forEach { it.onSketchStateChanged(on) }
    }
}
