/*
 * Stand-in for the audio recorder and uploader of one user: it starts sessions (a new token, or
 * the continued session of a given token), keeps them in memory and uploads a session once it stops.
 */
package com.ss.android.lark.mm.module.recordv2.core

import com.ss.android.lark.mm.module.detail.baseinfo.MmBaseInfo
import com.ss.android.lark.mm.module.recordv2.core.state.MmRecordingSessionState
import com.ss.android.lark.mm.module.recordv2.core.uploader.UploadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RecordingSessionManager {
    private val sessions = LinkedHashMap<String, RecordingSession>()
    private val upload = MutableStateFlow(UploadState.IDLE)
    private var current: RecordingSession? = null
    private var counter = 0

    @Synchronized
    fun startRecording(objectToken: String?, type: RecordingSessionType, callback: (MmBaseInfo?) -> Unit) {
        if (isRecording() || (objectToken != null && objectToken !in sessions)) {
            callback(null)
            return
        }
        val token = objectToken ?: "mm_record_${++counter}"
        val session = RecordingSession(token, type)
        sessions[token] = session
        current = session
        upload.value = UploadState.IDLE
        callback(MmBaseInfo(null, true, token, 0, true))
    }

    fun getCurrentSession(): RecordingSession? = current

    fun getSession(token: String): RecordingSession? = sessions[token]

    fun isRecording(): Boolean = current?.currentState().let { it == MmRecordingSessionState.RECORDING || it == MmRecordingSessionState.PAUSED }

    fun isRecordingOrUploading(): Boolean = isRecording() || upload.value == UploadState.UPLOADING

    fun uploadStates(): StateFlow<UploadState> = upload

    /** The recorded audio is handed to the uploader when the session stops. */
    fun finishUpload(success: Boolean) {
        upload.value = if (success) UploadState.DONE else UploadState.FAILED
    }

    @Synchronized
    fun dismissRecording() {
        current?.let { if (it.currentState() == MmRecordingSessionState.STOPPED) upload.value = UploadState.UPLOADING }
        current = null
    }

    @Synchronized
    fun resetSession() {
        current?.stopRecording()
        current = null
        upload.value = UploadState.IDLE
    }
}
