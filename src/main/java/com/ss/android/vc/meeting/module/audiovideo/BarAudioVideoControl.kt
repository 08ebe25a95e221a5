/*
 * The local mic and camera as the bottom bar's controller changes them: the participant's
 * settings, the RTC engine and the bar's buttons (with a toast when the caller asks for one).
 */
package com.ss.android.vc.meeting.module.audiovideo

import com.ss.android.lark.resources.R
import com.ss.android.vc.common.utils.ToastUtils
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VcRootViewControl
import com.ss.android.vc.meeting.module.bottombar.BottomBarView
import meeting.MeetingSession

class BarAudioVideoControl(private val session: MeetingSession, private val rootViewControl: VcRootViewControl) :
    MeetingRootControl.AudioVideoControl {
    private val settings get() = session.getParticipantSettings()
    private val bar get() = rootViewControl.findViewControl(BottomBarView::class.java)

    override fun isMicMuted(): Boolean = settings?.isMicrophoneMuted() ?: true

    override fun setAudioMute(isMute: Boolean, requestByHost: Boolean) {
        settings?.setMicrophoneMuted(isMute)
        session.getByteRtc().setMute(isMute)
        notifyUIChangeLocalAudio(isMute, false)
    }

    /** The mic changes; a toast tells the user when the caller asks for one. */
    override fun notifyServerChangeLocalAudioWithToast(isMute: Boolean, requestByHost: Boolean, showToastInResponse: Boolean) {
        setAudioMute(isMute, requestByHost)
        if (showToastInResponse) ToastUtils.showToast(if (isMute) R.string.vc_toast_mic_muted else R.string.vc_toast_mic_unmuted)
    }

    override fun notifyUIChangeLocalAudio(isMuted: Boolean, isInit: Boolean) {
        bar?.setMicMuteUi(isMuted)
    }

    override fun setVideoMute(isMuted: Boolean, requestByHost: Boolean) {
        settings?.setCameraMuted(isMuted)
        session.getByteRtc().muteLocalVideo(isMuted)
        setVideoMuteUi(isMuted)
    }

    override fun setVideoMuteUi(isMuted: Boolean) {
        bar?.setVideoMuteUi(isMuted)
    }

    override fun notifyUIChangeLocalVideo(isMuted: Boolean, isInit: Boolean) {
        setVideoMuteUi(isMuted)
    }

    /** The bar shows the mic state the participant's settings hold. */
    override fun resetAudioState() {
        bar?.setMicMuteUi(isMicMuted())
    }

    override fun setAudioEnabled(enabled: Boolean) {
        session.setAudioEnabled(enabled)
        session.getByteRtc().setAudioEnabled(enabled)
    }
}
