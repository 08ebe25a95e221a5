/*
 * Told by the immersive (hidden-controls) mode what the bottom bar's mic and call-me controls
 * should show, and given the controller to pass it on to.
 */
package com.ss.android.vc.ui.inmeeting.immersed

interface ImmersedModeListener {
    fun setForbidden(isForbidden: Boolean)

    fun setBusy(isBusy: Boolean)

    fun updateMicState(isGranted: Boolean, isMute: Boolean, isPadForbidden: Boolean, roomsRtcJoinId: String?, roomsMicEnable: Boolean?, roomsMicMute: Boolean?)

    fun updateCallMeMode(mode: Int, roomsRtcJoinId: String?, roomsMicEnable: Boolean?, roomsMicMute: Boolean?)

    fun setEnabledState(isEnabled: Boolean)

    fun onRoomsMicClicked(clickRoomsMic: Boolean)

    fun attachController(controller: ImmersedController?)
}
