/*
 * Contract for a controller that the immersive in-meeting UI pushes state into: availability
 * flags, microphone and call-me audio state, and rooms-mic clicks. Rooms values are nullable.
 */
package com.ss.android.vc.ui.inmeeting.immersed

import com.ss.android.vc.meeting.module.callme.CallMeAudioMode

interface ImmersedController {
    fun setForbidden(isForbidden: Boolean)

    fun setBusy(isBusy: Boolean)

    fun updateMicState(
        isGranted: Boolean,
        isMute: Boolean,
        isPadForbidden: Boolean,
        roomsRtcJoinId: String?,
        roomsMicEnable: Boolean?,
        roomsMicMute: Boolean?
    )

    /**
     * Takes another ImmersedController, so implementations can be linked together.
     */
    fun attachController(controller: ImmersedController)

    fun updateCallMeMode(
        @CallMeAudioMode mode: Int,
        roomsRtcJoinId: String?,
        roomsMicEnable: Boolean?,
        roomsMicMute: Boolean?
    )

    fun setEnabledState(isEnabled: Boolean)

    fun onRoomsMicClicked(clickRoomsMic: Boolean)
}
