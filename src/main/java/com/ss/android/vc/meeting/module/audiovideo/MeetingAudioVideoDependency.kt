/*
 * What the audio/video view control reads and changes for one meeting: the local participant's
 * mic and camera state and the app's permissions. Toolbar and grid events go on to the module's
 * event listener once one is set.
 */
package com.ss.android.vc.meeting.module.audiovideo

import com.ss.android.lark.utils.LarkContext
import com.ss.android.vc.common.utils.PermissionUtil
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantSettings
import meeting.MeetingSession

/**
 * Implements the audio/video view dependency on top of one MeetingSession. Device state is read
 * from and written to the local participant's settings, mute changes also reach the session's RTC
 * engine, and the listener is told last. The no-talk hint flag, the permission-dialog flag and
 * whether the host caused the current mute exist only in this object and are not written to the
 * session.
 */
class MeetingAudioVideoDependency(private val session: MeetingSession) : AudioVideoViewDependency {
    /**
     * While null, every forwarding call below is silently dropped.
     */
    var events: AudioVideoEventListener? = null
    /**
     * True only after setAudioMute(true, true). Any later setAudioMute that does not mute at the
     * host's request clears it; for example, setAudioMute(false, true) sets it to false.
     */
    private var audioMuteByHost = false
    var mutedNoTalkShown = false
        private set
    var permissionDialogShown = false
        private set

    /**
     * Re-read on each access, so it follows whichever local participant the session now reports.
     * With none, writes are skipped and the mute getters return null.
     */
    private val settings: ParticipantSettings? get() = session.getLocalParticipant()?.getParticipantSettings()

    /**
     * Asked afresh against the application context on each call rather than cached here.
     */
    override fun isVideoPermissionGranted() = PermissionUtil.hasCameraPermission(LarkContext.getApplication())
    override fun isAudioPermissionGranted() = PermissionUtil.hasAudioPermission(LarkContext.getApplication())
    override fun isAudioReady() = session.isAudioEnabled()
    /** The host muted everyone: the local mic stays muted until the host allows it. */
    override fun isAudioMuteLocked() = session.isAllMuted() && !session.isCoHost()
    override fun setMutedNoTalkShown(showed: Boolean) { mutedNoTalkShown = showed }
    override fun setPermissionDialogShown(hasShown: Boolean) { permissionDialogShown = hasShown }
    override fun setAudioMute(isMute: Boolean, requestByHost: Boolean) {
        settings?.setMicrophoneMuted(isMute)
        session.getByteRtc().setMute(isMute)
        audioMuteByHost = isMute && requestByHost
        // Passes isInit as false for every change made here.
        events?.updateMicrophoneState(isMute, false)
    }
    /**
     * Never null despite the nullable type, since it returns the local flag.
     */
    override fun getAudioMuteByHost(): Boolean? = audioMuteByHost
    /**
     * Null means there is no local participant, not that the camera is on, so callers have to
     * treat it as unknown.
     */
    override fun getVideoMuted(): Boolean? = settings?.isCameraMuted()
    override fun getAudioMuted(): Boolean? = settings?.isMicrophoneMuted()
    /** The camera changes on the participant, in the RTC engine and on the bar. */
    override fun setCameraMute(isMute: Boolean, requestByHost: Boolean) {
        settings?.setCameraMuted(isMute)
        session.getByteRtc().muteLocalVideo(isMute)
        // The whole bottom bar is refreshed rather than a camera-only update.
        events?.refreshBottomBar()
    }
    /**
     * Each resume asks for both audio and camera device state to be refreshed.
     */
    override fun onViewResume() { events?.refreshDeviceState(true, true) }
    /** A refused permission marks the device as without permission on the local participant. */
    override fun onPermissionResult(hasPermission: Boolean, requestByHost: Boolean, isAudio: Boolean) {
        // Example: hasPermission false with isAudio true marks the microphone NO_PERMISSION and
        // leaves the camera status untouched.
        val status = if (hasPermission) ParticipantSettings.EquipmentStatus.NORMAL else ParticipantSettings.EquipmentStatus.NO_PERMISSION
        if (isAudio) settings?.setMicrophoneStatus(status) else settings?.setCameraStatus(status)
    }
    override fun getLocalParticipant(): Participant? = session.getLocalParticipant()

    /**
     * From here down, each member only forwards its arguments unchanged to the listener.
     */
    override fun updateMicrophoneState(isMuted: Boolean, isInit: Boolean) { events?.updateMicrophoneState(isMuted, isInit) }
    override fun onRustAudioMuteChanged(newRustMuted: Boolean) { events?.onRustAudioMuteChanged(newRustMuted) }
    override fun onRustVideoMuteChanged(newRustMuted: Boolean) { events?.onRustVideoMuteChanged(newRustMuted) }
    override fun toggleHandRaise() { events?.toggleHandRaise() }
    override fun refreshDeviceState(isRefreshAudio: Boolean, isRefreshCamera: Boolean) { events?.refreshDeviceState(isRefreshAudio, isRefreshCamera) }
    override fun refreshAudioDevice() { events?.refreshAudioDevice() }
    override fun setAutoMute(autoMute: Boolean) { events?.setAutoMute(autoMute) }
    override fun updateAudioMuteToolbar(isMuted: Boolean, isInit: Boolean) { events?.updateAudioMuteToolbar(isMuted, isInit) }
    override fun updateParticipantMuteState(isMuted: Boolean, isInit: Boolean, isMic: Boolean) { events?.updateParticipantMuteState(isMuted, isInit, isMic) }
    override fun updateMuteStatus(mute: Boolean) { events?.updateMuteStatus(mute) }
    override fun dismissMuteDialog(isMuted: Boolean, isInit: Boolean) { events?.dismissMuteDialog(isMuted, isInit) }
    override fun toggleHandRaiseRemote() { events?.toggleHandRaiseRemote() }
    override fun refreshBottomBar() { events?.refreshBottomBar() }
    override fun syncDirectCallMute(isMuted: Boolean, isInit: Boolean) { events?.syncDirectCallMute(isMuted, isInit) }
    override fun setBusy(isBusy: Boolean) { events?.setBusy(isBusy) }
    override fun updateParticipantGrid(rtcJoinId: String) { events?.updateParticipantGrid(rtcJoinId) }
}
