/*
 * What the meeting's audio/video module offers other modules for the microphone: a mute change
 * as if the user had tapped it, optionally with a toast.
 */
package com.ss.android.vc.meeting.module.audiovideo

interface AudioMuteControl {
    fun changeAudioMuteByUserClick(isAudioMute: Boolean, requestByHost: Boolean, autoMute: Boolean, needToast: Boolean = false)

    /** The same change asked for with the toast flag by its other name. */
    fun changeAudioMuteByUserClick(isAudioMute: Boolean, requestByHost: Boolean, autoMute: Boolean, fromShortcut: Boolean = false,
                                   fromRemote: Boolean = false, showToast: Boolean) =
        changeAudioMuteByUserClick(isAudioMute, requestByHost, autoMute, needToast = showToast)
}
