/*
 * Forwards audio and video events from AudioVideoEventListener to the meeting-wide controls
 * reached through rootControl and rootViewControl: bottom bar, webinar top bar, participant grid,
 * participant state, enterprise phone view, and the audio and device controllers. It keeps no
 * state of its own. Each call reads the current meeting facade or view control when it runs, so a
 * null facade or a missing view makes that call do nothing. Several methods take isInit and skip
 * UI refreshes when it is true, so an initial sync only updates model state.
 */
package com.ss.android.vc.meeting.module.audiovideo

import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantSettings
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.VideoChatSettings
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VcRootViewControl
import com.ss.android.vc.meeting.module.bottombar.BottomBarView2
import com.ss.android.vc.meeting.module.mvp.BaseMvpRouter
import com.ss.android.vc.meeting.utils.CheckMuteStateConflictUtil
import mutedialog.MuteDialog

class AudioVideoPresenter constructor(rootControl: MeetingRootControl, rootViewControl: VcRootViewControl) :
    BaseMvpRouter(rootControl, rootViewControl), AudioVideoEventListener {
    override fun syncDirectCallMute(isMuted: Boolean, isInit: Boolean) {
        // Forwards the mute change only for a CALL whose settings subtype is ENTERPRISE_PHONE_CALL
        // or whose session call info is enabled; isInit plays no part.
        if (rootControl.getMeetingFacade()?.videoChat?.videoChatSettings?.subType == VideoChatSettings.SubType.ENTERPRISE_PHONE_CALL || rootControl.getMeetingFacade()?.session?.callInfo?.isEnabled == true) {
            if (rootControl.getMeetingFacade()?.type == VideoChat.Type.CALL) {
                rootControl.enterprisePhoneView?.onMuteChanged(isMuted)
            }
        }
    }

    override fun refreshAudioDevice() {
        rootControl.getAudioController().refreshAudioDevice()
    }

    override fun toggleHandRaise() {
        // Flips the local hand: a current PUT_UP status passes false, and any other status passes
        // true.
        rootControl.getParticipantState()
            .setHandsStatus(rootControl.getParticipantState().handsStatus != ParticipantSettings.HandsStatus.PUT_UP)
    }

    override fun refreshDeviceState(isRefreshAudio: Boolean, isRefreshCamera: Boolean) {
        rootControl.getDeviceController().refreshDeviceState(isRefreshAudio, isRefreshCamera)
    }

    override fun setAutoMute(autoMute: Boolean) {
        rootViewControl.getViewControl(BottomBarView2::class.java, true)?.setAutoMute(autoMute)
    }

    override fun updateAudioMuteToolbar(isMuted: Boolean, isInit: Boolean) {
        if (!isInit) {
            rootViewControl.getViewControl(BottomBarView2::class.java, false)?.setMicMuteUi(isMuted)
        }
    }

    override fun dismissMuteDialog(isMuted: Boolean, isInit: Boolean) {
        // Only a change to muted closes the dialog; unmuting leaves it as it is.
        if (isMuted) {
            rootViewControl.getViewControl(MuteDialog::class.java, true)?.dismissDialog()
        }
    }

    override fun refreshBottomBar() {
        rootControl.bottomBar?.refreshBottomBar()
    }

    override fun updateMuteStatus(mute: Boolean) {
        rootControl.webinarTopBar?.updateMuteStatus(mute)
        rootControl.bottomBar?.updateMuteStatus(mute)
    }

    override fun setBusy(isBusy: Boolean) {
        rootViewControl.getViewControl(BottomBarView2::class.java, false)?.setBusyState(isBusy)
    }

    override fun updateParticipantGrid(rtcJoinId: String) {
        rootControl.gridContent?.onRtcJoinChanged(rtcJoinId)
    }

    override fun updateMicrophoneState(isMuted: Boolean, isInit: Boolean) {
        if (!isInit) {
            rootViewControl.getViewControl(BottomBarView2::class.java, false)?.setMicMuteUi(isMuted)
            // While streaming, unmuting also turns off the bottom bar's mute indicator; muting
            // leaves the indicator untouched here.
            if (rootControl.streamControl?.isStreaming == true && !isMuted) {
                rootControl.bottomBar.setMuteIndicator(false)
            }
        }
    }

    override fun onRustAudioMuteChanged(newRustMuted: Boolean) {
        // The pending flag is cleared before the conflict check runs; with no session, only the
        // flag is cleared.
        CheckMuteStateConflictUtil.setAudioPending(false)
        rootControl.getMeetingFacade()?.session?.let {
            CheckMuteStateConflictUtil.checkAudioConflict(it, newRustMuted, false)
        }
    }

    override fun onRustVideoMuteChanged(newRustMuted: Boolean) {
        CheckMuteStateConflictUtil.setVideoPending(false)
        rootControl.getMeetingFacade()?.session?.let {
            CheckMuteStateConflictUtil.checkVideoConflict(it, newRustMuted, false)
        }
    }

    override fun toggleHandRaiseRemote() {
        // Same toggle rule as toggleHandRaise, applied to the remote hand status.
        rootControl.getParticipantState()
            .setRemoteHandsStatus(rootControl.getParticipantState().remoteHandsStatus != ParticipantSettings.HandsStatus.PUT_UP)
    }

    override fun updateParticipantMuteState(isMuted: Boolean, isInit: Boolean, isMic: Boolean) {
        val local: Participant? =
            rootControl.getMeetingFacade()?.getMeetingStateHolder()?.getMeetingModel()?.getLocalParticipant()
        local?.let {
            // isMic picks which flag on the local participant's settings is written. With no local
            // participant nothing changes, and the grid tile is refreshed only outside init.
            if (isMic) {
                local.getParticipantSettings()?.setMicrophoneMuted(isMuted)
            } else {
                local.getParticipantSettings()?.setCameraMuted(isMuted)
            }
            if (!isInit) {
                rootControl.getGridContent()?.onRtcJoinChanged(local.rtcJoinId)
            }
        }
    }
}
