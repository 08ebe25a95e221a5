/*
 * Times the workplace start-up steps: mark records when a step was reached, finish logs them and
 * starts over.
 */
package com.ss.android.appcenter.business.helper

import android.os.SystemClock
import com.ss.android.lark.log.Log

object StepTracer {
    private val steps = LinkedHashMap<String, Long>()

    @Synchronized
    fun mark(step: String) {
        steps[step] = SystemClock.elapsedRealtime()
    }

    @Synchronized
    fun finish() {
        if (steps.isNotEmpty()) Log.i("StepTracer", steps.toString())
        steps.clear()
    }
}
