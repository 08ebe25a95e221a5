/*
 * Callback for a changed start and end time and a refresh request.
 */
package com.ss.android.lark.calendar.impl.features.arrange.arrangelook

interface TimeRangeListener {
    fun onTimeRangeChanged(startTime: Long, endTime: Long)
    fun onRefresh()
}
