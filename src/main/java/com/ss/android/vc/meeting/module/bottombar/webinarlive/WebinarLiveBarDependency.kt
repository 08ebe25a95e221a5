/*
 * What the webinar-live bar reads for one meeting (the local mic and camera, the phone-call check),
 * where its effects, background, mirroring and render views go (the RTC engine, the stream manager
 * and the bar's presenter), and where its taps and mute requests go: to the bar's presenter, whose
 * router changes the participant's settings and the RTC engine and whose view control updates the bar.
 */
package com.ss.android.vc.meeting.module.bottombar.webinarlive

import android.view.View
import com.ss.android.vc.common.utils.PermissionUtils
import com.ss.android.vc.entity.ParticipantRole
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.framework.meeting.ByteRtc
import com.ss.android.vc.meeting.model.MeetingStatus
import com.ss.android.vc.meeting.module.audio.AudioType
import com.ss.android.vc.meeting.module.audio.MeetingAudioManager
import com.ss.android.vc.meeting.module.bottombar.BottomBarContract
import com.ss.android.vc.meeting.module.bottombar.BottomBarView
import com.ss.android.vc.meeting.module.bottombar.function.FunctionItem
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade
import com.ss.android.vc.meeting.utils.MicSpeakerUtils
import com.ss.android.vc.meeting.utils.ParticipantUtil
import com.ss.android.vc.statistics.event.EventContext
import com.ss.android.vc.statistics.event.MeetingEventRepo
import com.ss.android.vc.statistics.event2.ShareEventTracker
import com.ss.android.vc.statistics.event2.WebinarTopBarEvent
import com.ss.android.vc.meeting.module.meetingdialog.sip.SipDialogDependency
import meeting.MeetingSession
import participant.ParticipantManagerControl
import permission.PermissionCallback
import settingsdialog.SettingsDialogDependency

class WebinarLiveBarDependency(private val session: MeetingSession, private val facade: MeetingFacade) :
    BottomBarView.BottomBarPresenter, BottomBarContract.ViewDependency, ParticipantManagerControl.ViewDependency, SettingsDialogDependency, SipDialogDependency {
    var viewControl: WebinarLiveBottomBarViewControl? = null
    /** The bar's presenter: taps and mute requests go to it. */
    var presenter: WebinarLiveBottomBarPresenter? = null
    private var telephoneHandled = false
    private var micPermissionGranted = true

    private val settings get() = session.getParticipantSettings()
    private val rtc: ByteRtc get() = session.getByteRtc()

    /**
     * A tap on a bar button reaches the presenter: mic and camera toggle, participants and more
     * open their dialogs, chat opens its tab, share (reported with the local role) starts or stops the
     * screen share (the share window's view is reported when a start opens it), reaction raises or
     * lowers the hand.
     */
    override fun onBarItemClicked(type: FunctionItem.FunctionType) {
        val p = presenter ?: return
        when (type) {
            FunctionItem.FunctionType.MIC -> muteMic(!isMicMuted(), true, true)
            FunctionItem.FunctionType.CAMERA -> muteCamera(!isCameraMuted(), true)
            FunctionItem.FunctionType.PARTICIPANTS -> p.onParticipantBtnClicked(viewControl?.activity, 0)
            FunctionItem.FunctionType.CHAT -> p.onTabChanged(CHAT_TAB)
            FunctionItem.FunctionType.MORE -> p.showMoreMenu()
            FunctionItem.FunctionType.SHARE -> {
                WebinarTopBarEvent.sendTopBarBtnClicked(facade, "share", if (isWebinarAttendee()) "attendee" else session.getMeetingRole().name.lowercase())
                if (p.isSharingScreen()) p.stopScreenShare()
                else p.startScreenShare(viewControl?.activity, Runnable {
                    session.getHostShareScreenControl()?.startScreenShare()
                    ShareEventTracker(EventContext(session)).reportPanelEvent()
                })
            }
            FunctionItem.FunctionType.REACTION -> p.updateHandsUp(!p.isHandsUp(), false, null, false, null)
            else -> viewControl?.performItemAction(type, null)
        }
    }

    override fun isMicMuted(): Boolean = settings?.isMicrophoneMuted() ?: true
    override fun isCameraMuted(): Boolean = settings?.isCameraMuted() ?: true
    override fun getParticipantCount(): Int = session.getParticipants()?.size ?: 0
    override fun isRecording(): Boolean = session.getRecordControl().isRecording()
    override fun isOverlayShowing(): Boolean = session.getRootControl()?.getOverlayControl()?.isShow() == true

    /**
     * Mutes or unmutes the local mic through the presenter. An unmute without the host's leave to speak
     * is refused; without Android's mic permission it asks for it first and stays muted if refused.
     */
    override fun muteMic(mute: Boolean, byUser: Boolean, needToast: Boolean) {
        if (!mute && !micPermissionGranted) return
        val activity = viewControl?.activity
        if (!mute && !PermissionUtils.hasAudioPermission(activity)) return PermissionUtils.requestAudioPermission(activity, "LARK-PSDA-VC_BottomBar_unmute_audio", object : PermissionCallback {
            override fun onResult(granted: Boolean) { if (granted) presenter?.setMicMuteState(false, false) }
        })
        presenter?.setMicMuteState(mute, false)
    }

    /** A camera turned on without Android's camera permission asks for it first and stays off if refused. */
    override fun muteCamera(mute: Boolean, byUser: Boolean) {
        val activity = viewControl?.activity
        if (!mute && !PermissionUtils.hasCameraPermission(activity)) return PermissionUtils.requestCameraPermission(activity, "LARK-PSDA-VC_BottomBar_unmute_video", object : PermissionCallback {
            override fun onResult(granted: Boolean) { if (granted) presenter?.setVideoMuted(false, false) }
        })
        presenter?.setVideoMuted(mute, false)
    }

    override fun isInPhoneCall(): Boolean = MicSpeakerUtils.isInUse()
    override fun hasHandledTelephone(): Boolean = telephoneHandled

    /** The phone call that was found at the start has been dealt with by the user. */
    fun setTelephoneHandled() {
        telephoneHandled = true
    }

    override fun getMeetingStatus(): MeetingStatus = MeetingStatus().apply {
        setMicMuted(this@WebinarLiveBarDependency.isMicMuted())
        setCameraMuted(this@WebinarLiveBarDependency.isCameraMuted())
        setAudioDisconnected(!session.isAudioEnabled())
        setMicForbidden(!micPermissionGranted)
    }

    override fun applyAutoMute(autoMute: Boolean) {
        if (autoMute) muteMic(true, false, false)
    }

    override fun setMicPermissionGranted(isGranted: Boolean) {
        micPermissionGranted = isGranted
    }

    override fun onMicPermissionUpdated(isGranted: Boolean, isMute: Boolean, isForbidden: Boolean) {
        micPermissionGranted = isGranted && !isForbidden
        muteMic(isMute || !micPermissionGranted, false, false)
    }

    override fun onBottomBarStart() {
        viewControl?.setParticipantCount(getParticipantCount())
    }

    override fun refreshBottomBar() {
        viewControl?.setMicMuteUi(isMicMuted())
        viewControl?.setVideoMuteUi(isCameraMuted())
    }

    override fun isWebinarAttendee(): Boolean = session.getLocalParticipant()?.isWebinarAttendee() == true
    override fun isLocalVideoMuted(): Boolean = isCameraMuted()
    override fun isOnTheCall(): Boolean = facade.isOnTheCall()
    override fun isRoomsConnected(): Boolean = false
    override fun isSpeakerOn(): Boolean = MeetingAudioManager.getInstance().getType() == AudioType.Speaker
    override fun getAudioRoute(): Int? = MeetingAudioManager.getInstance().getType().ordinal
    override fun getByteRtc(): ByteRtc = rtc
    override fun getCreatingId(): String? = session.getCreatingId()
    override fun getEventRepo(): MeetingEventRepo? = facade.getEventRepo()
    override fun getMeetingId(): String? = session.getMeetingId()
    override fun getMeetingNumber(): String? = facade.getMeetingNumber()
    override fun getMeetingSource(): VideoChat.MeetingSource? = session.getVideoChat()?.getMeetingSource()
    override fun getParticipantRole(): ParticipantRole? = session.getParticipantRole()
    override fun getRtcJoinId(): String? = session.getLocalParticipant()?.getRtcJoinId()
    override fun getUserId(): String? = session.getLocalParticipant()?.getByteviewUser()?.getUserId()
    override fun getVideoChat(): VideoChat? = session.getVideoChat()

    override fun applyEffect(resPath: String?, resId: String?, panel: String?, category: String?, tagNums: Int, params: IntArray?, tags: Array<String>?, effectType: Int, contextId: String?) {
        rtc.applyEffect(resPath, resId, panel, category, tagNums, params, tags, effectType, contextId)
    }

    override fun cancelEffect(panel: String?) {
        rtc.cancelEffect(panel)
    }

    override fun createRenderView(useSurface: Boolean): View? = rtc.createRenderView(useSurface)
    override fun bindRenderView(view: View) { session.getStreamManager().attachRenderView(view, ParticipantUtil.getLocalStreamId(session)) }
    override fun unbindRenderView(view: View) { rtc.unbindRenderView(view) }

    override fun enableBackgroundBlur(enabled: Boolean) { rtc.enableBackgroundBlur(enabled) }
    override fun setBackgroundImage(name: String?) { rtc.setBackgroundImage(name) }
    override fun setMirrorSwitchOn(isMirrorSwitchOn: Boolean) { presenter?.setMirrorSwitch(isMirrorSwitchOn) }
    override fun startPreview() { rtc.muteLocalVideo(false) }
    override fun stopPreview() { rtc.muteLocalVideo(isCameraMuted()) }
    override fun updateEffectToken(tokenStr: String) { rtc.setToken(tokenStr) }

    companion object {
        /** The chat tab of the webinar-live tab dialog. */
        const val CHAT_TAB = 1
    }
}
