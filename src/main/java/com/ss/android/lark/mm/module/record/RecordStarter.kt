/*
 * Starts a recording on the legacy recorder from a screen; a second start while one runs fails.
 */
package com.ss.android.lark.mm.module.record

import androidx.fragment.app.FragmentActivity

object RecordStarter {
    fun startRecord(fragmentActivity: FragmentActivity, listSource: String, onSuccess: () -> Unit, onError: () -> Unit) {
        if (MmRecordManager.isRecording() || fragmentActivity.isFinishing) {
            onError()
            return
        }
        MmRecordManager.recordingSource = listSource
        onSuccess()
    }
}
