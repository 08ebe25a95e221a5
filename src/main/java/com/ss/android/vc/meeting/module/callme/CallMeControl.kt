/*
 * Switches the local participant's meeting audio between internet audio (mode 1), phone audio
 * (mode 2) and device audio (mode 3). A user's choice enters through onAudioModeSelected, which
 * sets the calling flag, shows or clears the calling tips and posts the mode to the server. Later
 * mode updates arrive through updateAudioMode. It records the mode in the meeting data source,
 * sets the RTC engine's internet audio, mute and audio-enabled flags, and then pushes the mode to
 * the control listener, which repaints the UI. Every data-source and RTC call sits behind a null
 * check, so a missing service turns that step into a no-op instead of a crash.
 */
package com.ss.android.vc.meeting.module.callme

import android.app.Activity
import com.larksuite.framework.callback.Entity.ErrorResult
import com.ss.android.lark.app.R
import com.ss.android.vc.common.log.VcLogger
import com.ss.android.vc.common.utils.ThreadUtils2
import com.ss.android.vc.common.utils.ToastUtils
import com.ss.android.vc.entity.CallMeInfo
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.ParticipantRoleSettings
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.audiovideo.AudioVideoHelper
import com.ss.android.vc.meeting.module.mvp.BaseMeetingModule
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade
import com.ss.android.vc.net.call.CallNetwork
import com.ss.android.vc.net.service.VCFunctionSwitchService
import com.ss.android.vc.statistics.event2.VcEventTracker
import callback.ErrorInfo
import callback.ResultCallback

class CallMeControl(meetingService: MeetingFacade) :
    MeetingControl<CallMeControlListener?, BaseMeetingModule?>(meetingService, null as BaseMeetingModule?), CallMeControl2 {
    /**
     * Used both as the log tag and as the value returned by getTAG.
     */
    private val tag = "CallMeControl"
    private var audioConnected = false
    override fun onPresenterCreate() {}

    /**
     * Only mode 2 marks the participant as calling and shows the calling tips; any other mode
     * clears the tips for the current meeting. The choice is then posted with reason 0, whereas
     * requestCancelCallMe uses reason 1.
     */
    override fun onAudioModeSelected(@CallMeAudioMode audioMode: Int) {
        audioConnected = meetingService.isLocalSpeaking()
        setCalling(audioMode == CallMeAudioMode.PHONE)
        if (audioMode == CallMeAudioMode.PHONE) {
            showCallingTips()
        } else {
            removeCallingTips(meetingService?.getMeetingId())
        }
        postChangeAudioMode(audioMode, 0)
    }

    /** Opens the call-me audio selection at the current mode. */
    fun showAudioSelectDialog(activity: Activity?, @CallMeAudioMode curMode: Int, listener: CallMeDialog.CallMeListener?) =
        openCallMeView(activity, curMode, listener)

    override fun openCallMeView(
        activity: Activity?,
        @CallMeAudioMode audioMode: Int,
        listener: CallMeDialog.CallMeListener?
    ) {
        // Hops to the main thread before touching the listener, so this method can be called from
        // any thread.
        ThreadUtils2.postOnMainThread(Runnable {
            _getControlListener()?.showCallMeView(
                activity,
                audioMode,
                listener
            )
        })
    }

    /**
     * Walks participant, then role settings, then role, and returns null if any link is missing.
     * postChangeAudioMode sends the result to the server alongside the mode.
     */
    private fun getMeetingRole(): ParticipantMeetingRole? {
        val participant: Participant? = meetingService.getMeetingData().userService
        if (participant != null) {
            val participantRoleSettings: ParticipantRoleSettings? = participant.getParticipantRoleSettings()
            if (participantRoleSettings != null) {
                return participantRoleSettings.getMeetingRole()
            }
        }
        return null
    }

    /**
     * Reports the meeting's muted flag and defaults to true without a data source. The RTC mute it
     * feeds then errs toward silence.
     */
    private fun canStopAudioCapture(): Boolean {
        return if (meetingService.getMeetingDataSource() != null) meetingService.getMeetingDataSource().isMuted() else true
    }

    /**
     * Current mode as stored in the data source. requestCancelCallMe reposts it unchanged.
     */
    private val audioMode: Int
        get() = meetingService.getMeetingDataSource().getAudioMode()

    /**
     * Defaults to false without a data source, so the phone-specific branches of updateAudioMode
     * are skipped.
     */
    private fun isPstnCalling(): Boolean {
        return if (meetingService.getMeetingDataSource() != null) meetingService.getMeetingDataSource()
            .isPstnCalling() else false
    }

    /**
     * Defaults to true, so switchToInternetAudio keeps RTC audio enabled when the data source is
     * absent.
     */
    private fun isAudioEnabled(): Boolean {
        return if (meetingService.getMeetingDataSource() != null) meetingService.getMeetingDataSource()
            .isAudioEnabled() else true
    }

    private fun setRtcMute(mute: Boolean) {
        if (meetingService.getByteRtc() != null) {
            meetingService.getByteRtc().setMute(mute)
        }
    }

    private fun setRtcAudioEnabled(enable: Boolean) {
        if (meetingService.getByteRtc() != null) {
            meetingService.getByteRtc().setAudioEnabled(enable)
        }
    }

    /**
     * Tags the mute change with the "callMe" source so the data source can tell it apart from
     * other mute requests.
     */
    private fun setMeetingMute(mute: Boolean) {
        if (meetingService.getMeetingDataSource() != null) {
            meetingService.getMeetingDataSource().setMute(mute, "callMe")
        }
    }

    /**
     * 更新音频模式
     * 若audioMode == 0，不更新会中的audioMode
     */
    override fun updateAudioMode(
        @CallMeAudioMode audioMode: Int,
        changed: Boolean?,
        callMeInfo: CallMeInfo?,
        isRoomsChanged: Boolean
    ) {
        VcLogger.w(
            tag, "updateAudioMode",
            "meetingId=" + meetingService.getMeetingId() + ", audioMode=" + audioMode + ", hasChanged=" + changed
        )
        // Snapshots the call-me flag once, before any of the setters below can change it.
        val isCallMeActive: Boolean = isCallMeActive()
        // Both IDLE and ON_THE_CALL mean the call attempt is no longer pending, so the calling
        // tips are removed in either case.
        if (isCallMeActive && callMeInfo != null && (callMeInfo.status === CallMeInfo.ParticipantStatus.IDLE ||
                    callMeInfo.status === CallMeInfo.ParticipantStatus.ON_THE_CALL)
        ) {
            VcLogger.w(tag, "updateAudioMode", "removeCallingTips")
            removeCallingTips(meetingService?.getMeetingId())
        }
        // changed is nullable, and only an explicit true takes this branch; null behaves like
        // false.
        if (changed == true) {
            // With mode 0 the stored mode and flags stay untouched, and the when below matches no
            // branch, so nothing switches.
            if (audioMode != CallMeAudioMode.NONE) {
                setAudioModeInMeeting(audioMode)
                setCalling(false)
                setEnterCallMe(false)
            }
            when (audioMode) {
                1 -> switchToInternetAudio()
                2 -> switchToPstnAudio()
                3 -> switchToDeviceAudio()
            }
        } else {
            // An idle call-me status is forwarded so the open dialog can reflect it.
            if (callMeInfo != null && callMeInfo.status === CallMeInfo.ParticipantStatus.IDLE && isCallMeActive()) {
                _getControlListener()?.onCallMeInfoChanged(callMeInfo)
            }
            // Mode 2 while a phone call is in progress and the status is ON_THE_CALL counts as
            // re-entering with the phone. The mode is stored, both call flags are cleared, and RTC
            // mute follows the meeting mute. The UI then gets mode 2 without any internet-audio
            // change.
            if (audioMode == CallMeAudioMode.PHONE && isPstnCalling()
                && callMeInfo != null && callMeInfo.status === CallMeInfo.ParticipantStatus.ON_THE_CALL
            ) {
                VcLogger.w(tag, "updateAudioMode", "enter with pstn again!")
                setAudioModeInMeeting(audioMode)
                setCalling(false)
                setEnterCallMe(false)
                setRtcMute(canStopAudioCapture())
                ThreadUtils2.runOnMainThread(object : Runnable {
                    override fun run() {
                        dispatchAudioMode(CallMeAudioMode.PHONE)
                    }
                })
            } else if (audioMode == CallMeAudioMode.DISCONNECTED && isPstnCalling()
                && (if (callMeInfo != null) callMeInfo.status else null) === CallMeInfo.ParticipantStatus.IDLE
            ) {
                VcLogger.w(tag, "updateAudioMode", "enter with pstn failed!")
                setAudioModeInMeeting(audioMode)
                setCalling(false)
                setEnterCallMe(false)
                setMeetingMute(true)
                setRtcMute(true)
                ThreadUtils2.runOnMainThread(object : Runnable {
                    override fun run() {
                        dispatchAudioMode(CallMeAudioMode.DISCONNECTED)
                    }
                })
            } else {
                // In every other unchanged case a non-zero mode is only stored. The UI is told
                // only when isRoomsChanged is true.
                if (audioMode != CallMeAudioMode.NONE) {
                    setAudioModeInMeeting(audioMode)
                    if (isRoomsChanged) {
                        dispatchAudioMode(audioMode)
                    }
                }
                // Clears the calling flag once call-me reports idle, so the tips are not shown
                // again.
                if (callMeInfo != null && callMeInfo.status === CallMeInfo.ParticipantStatus.IDLE && isCallMeActive()) {
                    setCalling(false)
                }
            }
        }
    }

    private fun setAudioModeInMeeting(@CallMeAudioMode audioMode: Int) {
        if (meetingService.getMeetingDataSource() != null) {
            meetingService.getMeetingDataSource().setAudioMode(audioMode)
        }
    }

    /**
     * Internet audio does not start in two cases: capture is already stopped and the meeting is
     * muted, or the audience-no-audio switch is on while the RTC engine is in audience mode.
     * Either way, the RTC enabled and mute flags are then synced with the meeting state.
     */
    private fun switchToInternetAudio() {
        VcLogger.w(tag, "[switchToInternetAudio]", "")
        if (AudioVideoHelper.isAudioCaptureStopped() && canStopAudioCapture()) {
            VcLogger.w(tag, "[switchToInternetAudio]", "mute && canStopAudioCapture, don't audio capture")
        } else if (VCFunctionSwitchService.getAudienceNoAudio()) {
            if (meetingService.getByteRtc() != null && meetingService.getByteRtc().isAudienceMode()) {
                VcLogger.w(tag, "[switchToInternetAudio]", "audienceMode, don't audio capture")
            } else {
                enableInternetAudio()
            }
        } else {
            enableInternetAudio()
        }
        setRtcAudioEnabled(isAudioEnabled())
        setRtcMute(canStopAudioCapture())
        ThreadUtils2.runOnMainThread(object : Runnable {
            override fun run() {
                dispatchAudioMode(CallMeAudioMode.DEVICE)
                // In audience mode without audio the UI still gets mode 1, but no toast is shown.
                if (VCFunctionSwitchService.getAudienceNoAudio() && meetingService.getByteRtc() != null
                    && meetingService.getByteRtc().isAudienceMode()
                ) {
                    return
                }
                ToastUtils.showToast(R.string.View_MV_UsingDeviceAudioNow)
            }
        })
    }

    /**
     * 静音 & 断开音频连接
     */
    private fun switchToDeviceAudio() {
        // Mutes the meeting before it stops internet audio. RTC audio stays enabled but muted, so
        // nothing is captured.
        setMeetingMute(true)
        disableInternetAudio()
        setRtcAudioEnabled(true)
        setRtcMute(true)
        ThreadUtils2.runOnMainThread(object : Runnable {
            override fun run() {
                dispatchAudioMode(CallMeAudioMode.DISCONNECTED)
                // audioConnected is set only while the local user is speaking; otherwise the
                // disconnected toast is shown.
                if (meetingService.isLocalSpeaking()) {
                    audioConnected = true
                } else {
                    ToastUtils.showToast(R.string.View_MV_AudioDisconnected_Note)
                }
            }
        })
    }

    /**
     * PSTN移动电话拨入模式
     */
    private fun switchToPstnAudio() {
        // Stops internet audio but leaves RTC audio enabled. RTC mute follows the meeting's muted
        // flag.
        VcLogger.w(tag, "[switchToPstnAudio]", "")
        disableInternetAudio()
        setRtcAudioEnabled(true)
        setRtcMute(canStopAudioCapture())
        ThreadUtils2.runOnMainThread(object : Runnable {
            override fun run() {
                dispatchAudioMode(CallMeAudioMode.PHONE)
                ToastUtils.showToast(R.string.View_MV_UsinPhoneAudio)
            }
        })
    }

    /**
     * Returns early unless canShowCallingTips allows it. Even then the tips appear only while
     * call-me is active and the meeting audio is not muted.
     */
    fun showCallMeTipsIfNeeded() {
        if (!canShowCallingTips()) return
        val callMeActive: Boolean = isCallMeActive()
        if (callMeActive && !meetingService.isAudioMuted()) {
            VcLogger.w(tag, "[showCallMeTipsIfNeed]", "showCallingTips")
            showCallingTips()
        }
    }

    private fun isCallMeActive(): Boolean {
        return if (meetingService.getMeetingDataSource() != null) meetingService.getMeetingDataSource()
            .isCallMeActive() else false
    }

    private fun setCalling(isCalling: Boolean) {
        if (meetingService.getMeetingDataSource() != null) {
            meetingService.getMeetingDataSource().setCalling(isCalling)
        }
    }

    /**
     * Posts the mode change asynchronously. Both outcomes are only logged, and local state set
     * before the call is not reverted on error.
     */
    private fun postChangeAudioMode(@CallMeAudioMode audioMode: Int, @ChangeAudioReason reason: Int) {
        VcLogger.w(
            tag, "postChangeAudioMode",
            "meetingId=" + meetingService.getMeetingId() + ", Mode=" + audioMode + ", reason=" + reason
        )
        val meetingRole = getMeetingRole()
        CallNetwork.instance.changeAudioMode(
            meetingService.getMeetingId(),
            audioMode,
            reason,
            meetingRole
        )
            .enqueue(object : ResultCallback<String?> {
                override fun onSuccess(s: String?) {
                    VcLogger.w(tag, "postChangeAudioMode", "onSuccess")
                }

                override fun onError(errorInfo: ErrorInfo) {
                    // The result code is read only when the raw error is an ErrorResult; otherwise
                    // null is logged.
                    VcLogger.w(
                        tag, "postChangeAudioMode",
                        "code=" + errorInfo.getErrorCode() + ",resultCode=" + if (errorInfo.rawError is ErrorResult) (errorInfo.rawError as ErrorResult).getCode() else null
                    )
                }
            })
    }

    /**
     * 开启internet音频流
     */
    private fun enableInternetAudio() {
        if (meetingService.getByteRtc() != null) {
            meetingService.getByteRtc().startInternetAudio()
        }
    }

    /**
     * 停止internet音频流
     */
    private fun disableInternetAudio() {
        if (meetingService.getByteRtc() != null) {
            meetingService.getByteRtc().stopInternetAudio()
        }
    }

    public override fun getTAG(): String {
        return tag
    }

    /**
     * The control listener may be absent, in which case the mode reaches no view.
     */
    private fun dispatchAudioMode(@CallMeAudioMode audioMode: Int) {
        _getControlListener()?.setAudioMode(audioMode)
    }

    private fun setEnterCallMe(isEnterCallMe: Boolean) {
        if (meetingService.getMeetingDataSource() != null) {
            meetingService.getMeetingDataSource().setEnterCallMe(isEnterCallMe)
        }
    }

    /**
     * Reposts the current stored mode with reason 1 and records a "cancel" click on the call-me
     * popup for tracking.
     */
    override fun requestCancelCallMe() {
        VcLogger.w(tag, "requestCancelCallme", "start")
        postChangeAudioMode(audioMode, 1)
        val videoChat: VideoChat? = meetingService?.getVideoChat()
        VcEventTracker.trackClickEvent(
            videoChat,
            meetingService?.getDisplayName(),
            "vc_meeting_popup_click",
            "cancel",
            content = "call_me"
        )
    }
}
