/*
 * Callbacks for audio and video state changes, implemented by AudioVideoPresenter and inherited by
 * AudioVideoViewDependency and AudioVideoMuteView. Several take isInit, and AudioVideoPresenter
 * skips UI refreshes when it is true, so an initial sync only touches model state.
 */
package com.ss.android.vc.meeting.module.audiovideo

interface AudioVideoEventListener {
    fun updateMicrophoneState(isMuted: Boolean, isInit: Boolean)

    fun onRustAudioMuteChanged(newRustMuted: Boolean)

    fun onRustVideoMuteChanged(newRustMuted: Boolean)

    fun toggleHandRaise()

    fun refreshDeviceState(isRefreshAudio: Boolean, isRefreshCamera: Boolean)

    fun refreshAudioDevice()

    fun setAutoMute(autoMute: Boolean)

    fun updateAudioMuteToolbar(isMuted: Boolean, isInit: Boolean)

    fun updateParticipantMuteState(isMuted: Boolean, isInit: Boolean, isMic: Boolean)

    fun updateMuteStatus(mute: Boolean)

    fun dismissMuteDialog(isMuted: Boolean, isInit: Boolean)

    fun toggleHandRaiseRemote()

    fun refreshBottomBar()

    fun syncDirectCallMute(isMuted: Boolean, isInit: Boolean)

    fun setBusy(isBusy: Boolean)

    fun updateParticipantGrid(rtcJoinId: String)
}
