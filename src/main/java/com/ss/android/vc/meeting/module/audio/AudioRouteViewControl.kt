/*
 * The audio-route panel of the bottom bar: shows over the activity, reports show and click
 * events, and keeps the mute state of the route in step with the bar.
 */
package com.ss.android.vc.meeting.module.audio

import android.app.Activity
import com.ss.android.vc.entity.AudioDevice
import com.ss.android.vc.meeting.framework.meeting.ByteRtc
import com.ss.android.vc.meeting.model.MeetingStatus

class AudioRouteViewControl(
    private val dependency: Dependency,
    private val audioManager: MeetingAudioManager,
    private val viewListener: ViewListener
) {
    interface Dependency {
        fun isSpeakerOn(): Boolean
        fun getAudioRoute(): Int?
        fun getMeetingStatus(): MeetingStatus?
        fun isRoomsConnected(): Boolean
        fun getMeetingId(): String?
        fun isOnTheCall(): Boolean
        fun getMeetingNumber(): String?
        fun getByteRtc(): ByteRtc?
        fun getJoinId(): String?
    }

    interface ViewListener {
        fun switchAudioDevice(device: AudioDevice)
    }

    interface EventCallback {
        fun onShow()
        fun onClick(action: String)
    }

    private var eventCallback: EventCallback? = null
    private var showing = false
    var isAudioMuted: Boolean = false
        private set

    fun setEventCallback(callback: EventCallback?) {
        eventCallback = callback
    }

    fun isShowing(): Boolean = showing

    fun show(activity: Activity?) {
        if (activity == null) return
        showing = true
        eventCallback?.onShow()
    }

    fun dismiss() {
        showing = false
    }

    /** A row picked in the panel: the route switches and the panel closes. */
    fun onDeviceClicked(device: AudioDevice) {
        eventCallback?.onClick(device.type.name.lowercase())
        viewListener.switchAudioDevice(device)
        dismiss()
    }

    fun switchAudioMute(mute: Boolean) {
        isAudioMuted = mute
        audioManager.setMuted(mute)
    }

    fun updateMuteState(mute: Boolean) {
        isAudioMuted = mute
    }

    fun release() {
        showing = false
        eventCallback = null
    }
}
