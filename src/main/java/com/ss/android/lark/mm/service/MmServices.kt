/*
 * Minutes services of the app: the recording config (V2 session API or legacy recorder, and the
 * unbundle setting that may hide recording).
 */
package com.ss.android.lark.mm.service

class MmServices private constructor() {
    val recordingConfig = RecordingConfig()

    class RecordingConfig {
        var recordingV2 = true
        val settings = Settings()

        fun isRecordingV2() = recordingV2
    }

    class Settings {
        var unbundleSetting: UnbundleSetting? = null
    }

    class UnbundleSetting(private val show: Boolean) {
        fun canShow() = show
    }

    companion object {
        private val INSTANCE = MmServices()

        fun get() = INSTANCE
    }
}
