/*
 * Reports the start of audio recording to monitoring.
 */
package com.ss.android.lark.mm.statistics.monitor.recording

import mmtracker.EventParams
import mmtracker.EventReporter

object MmAudioMonitor {
    fun reportStart() {
        EventReporter.report("mm_audio_record_start", EventParams.builder().build())
    }
}
