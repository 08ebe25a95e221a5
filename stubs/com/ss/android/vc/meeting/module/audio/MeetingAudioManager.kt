/*
 * Stands in for the RTC engine's audio-route manager: keeps the current route and whether the
 * output is muted, in memory.
 */
package com.ss.android.vc.meeting.module.audio

import com.ss.android.vc.entity.AudioDevice

class MeetingAudioManager private constructor() {
    private var type: AudioType = AudioType.Speaker
    var isMuted: Boolean = false
        private set

    fun getType(): AudioType = type

    fun switchAudio(device: AudioDevice) {
        type = device.type
    }

    fun setMuted(muted: Boolean) {
        isMuted = muted
    }

    companion object {
        private val INSTANCE = MeetingAudioManager()

        @JvmStatic
        fun getInstance(): MeetingAudioManager = INSTANCE
    }
}
