/*
 * The legacy recorder's state: which list source a running legacy recording was started from.
 */
package com.ss.android.lark.mm.module.record

object MmRecordManager {
    @Volatile
    var recordingSource: String? = null

    fun isRecording(): Boolean = recordingSource != null

    fun stop() {
        recordingSource = null
    }
}
