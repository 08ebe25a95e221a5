/*
 * Stand-in for one session of the audio recorder and uploader: it holds the session's state, the
 * subtitles and the recorded duration in memory, and moves between the recording phases on command.
 */
package com.ss.android.lark.mm.module.recordv2.core

import com.ss.android.lark.mm.module.recordv2.core.state.MmRecordingSessionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RecordingSession(private val token: String, val type: RecordingSessionType) {
    private val state = MutableStateFlow(token to MmRecordingSessionState.RECORDING)
    private val subtitleFlow = MutableStateFlow("")
    private val duration = MutableStateFlow(0L)
    var displayMode = RecordingDisplayMode.FULL
        private set

    val sessionState: StateFlow<Pair<String, MmRecordingSessionState>>
        get() = state

    fun getToken() = token

    fun currentState() = state.value.second

    fun pauseRecording() {
        if (currentState() == MmRecordingSessionState.RECORDING) state.value = token to MmRecordingSessionState.PAUSED
    }

    fun resumeRecording() {
        if (currentState() == MmRecordingSessionState.PAUSED) state.value = token to MmRecordingSessionState.RECORDING
    }

    fun stopRecording() {
        state.value = token to MmRecordingSessionState.STOPPED
    }

    /** What the recorder heard: subtitles grow and the duration advances while recording. */
    fun onAudio(text: String, millis: Long) {
        if (currentState() != MmRecordingSessionState.RECORDING) return
        subtitleFlow.value = subtitleFlow.value + text
        duration.value = duration.value + millis
    }

    fun switchDisplayMode(mode: RecordingDisplayMode, requestFloatPermission: Boolean, force: Boolean) {
        if (force || currentState() != MmRecordingSessionState.STOPPED) displayMode = mode
    }

    fun subtitles(): StateFlow<String> = subtitleFlow

    fun realTimeDuration(): StateFlow<Long> = duration
}
