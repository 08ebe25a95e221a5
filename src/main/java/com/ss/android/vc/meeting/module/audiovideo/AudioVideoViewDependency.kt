/*
 * Lists what AudioVideoViewControl needs from its host: permission and readiness queries, current
 * mute state, flags for the shown toast and dialog, mute setters and the local participant. It
 * also inherits every AudioVideoEventListener callback.
 */
package com.ss.android.vc.meeting.module.audiovideo

import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.module.mvp.MeetingMvpView

interface AudioVideoViewDependency : MeetingMvpView, AudioVideoEventListener {
    fun isVideoPermissionGranted(): Boolean

    fun isAudioReady(): Boolean

    fun isAudioMuteLocked(): Boolean

    fun isAudioPermissionGranted(): Boolean

    fun setMutedNoTalkShown(showed: Boolean)

    fun setPermissionDialogShown(hasShown: Boolean)

    fun setAudioMute(isMute: Boolean, requestByHost: Boolean)

    /**
     * A null from getVideoMuted or getAudioMuted blocks the start-up permission prompt, while a
     * null from getAudioMuteByHost counts as not muted by host.
     */
    fun getAudioMuteByHost(): Boolean?

    fun getVideoMuted(): Boolean?

    fun getAudioMuted(): Boolean?

    fun setCameraMute(isMute: Boolean, requestByHost: Boolean)

    fun onViewResume()

    /**
     * 授权框的回调
     */
    fun onPermissionResult(hasPermission: Boolean, requestByHost: Boolean, isAudio: Boolean)

    fun getLocalParticipant(): Participant?
}
