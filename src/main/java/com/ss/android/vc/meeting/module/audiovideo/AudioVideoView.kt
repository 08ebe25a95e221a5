/*
 * Declares what an audio/video view offers: camera mute, switching and hints, audio mute changes
 * from user clicks, the server or the host, permission results and hints, device refresh, mute
 * listeners, and reactions to onRustAudioMuteChanged and onRustVideoMuteChanged. Only the contract
 * is given here.
 */
package com.ss.android.vc.meeting.module.audiovideo

import com.ss.android.vc.meeting.module.bottombar.MuteListener
import com.ss.android.vc.mvpBase.MvpView

interface AudioVideoView : MvpView {
    fun updateCameraButton()

    fun showStartVideoHint()

    fun hideCameraHint()

    fun setVideoMute(isVideoMute: Boolean, requestByHost: Boolean)

    fun setVideoMuteUi(isVideoMute: Boolean)

    fun switchCamera()

    fun setCameraMute(isMute: Boolean, requestByHost: Boolean)

    fun resetAudioState()

    fun showPermissionDialog()

    fun addMuteListener(listener: MuteListener)

    fun removeMuteListener(listener: MuteListener)

    fun updateMuteIcon(isMuted: Boolean)

    fun refreshAudioVideoDevices(refreshMic: Boolean, refreshCam: Boolean)

    fun changeAudioMute(isMute: Boolean, requestByHost: Boolean, showToastInResponse: Boolean)

    fun setAudioEnabled(isEnable: Boolean)

    /**
     * 权限结果的响应
     */
    fun onPermissionResult(hasPermission: Boolean, requestByHost: Boolean, isAudio: Boolean)

    fun hideAudioPermissionHint()

    /**
     * isInit defaults to false, so callers that omit it ask for a non-initial update.
     */
    fun notifyUIChangeLocalVideo(isMuted: Boolean, isInit: Boolean = false)

    fun notifyUIChangeLocalAudio(isMuted: Boolean, isInit: Boolean = false)

    fun changeAudioMuteByUserClick(
        isAudioMute: Boolean,
        requestByHost: Boolean,
        autoMute: Boolean,
        muteToastRes: Int? = null,
        unMuteToastRes: Int? = null,
        forceUseInternetAudio: Boolean = false
    )

    /**
     * Toast resources are nullable and default to null, so a call with only the two leading
     * booleans resolves to this overload.
     */
    fun notifyServerChangeLocalAudio(
        isMute: Boolean,
        requestByHost: Boolean,
        showToastInResponse: Boolean = true,
        muteToastRes: Int? = null,
        unMuteToastRes: Int? = null,
        forceUseInternetAudio: Boolean = false
    )

    /**
     * In this overload both toast resources are required Int values placed right after
     * requestByHost, and showToastInResponse moves behind them.
     */
    fun notifyServerChangeLocalAudio(
        isMuted: Boolean,
        requestByHost: Boolean,
        muteToastRes: Int,
        unMuteToastRes: Int,
        showToastInResponse: Boolean = true,
        forceUseInternetAudio: Boolean = false
    )

    val isMicMuted: Boolean

    fun onRustAudioMuteChanged(newRustMuted: Boolean)

    fun onRustVideoMuteChanged(newRustMuted: Boolean)

    fun resetMuteState()

    fun setBusy(isBusy: Boolean)

    fun setMuteWithToast(
        isMuted: Boolean,
        requestByHost: Boolean,
        muteToastRes: Int,
        unMuteToastRes: Int
    )
}
