/*
 * Stand-in for the screen-capture engine behind the local user's screen share: keeps the sharing
 * and audio-share state in memory, asks Android for the record-audio permission, and tells the
 * share listeners of each change.
 */
package com.ss.android.vc.meeting.module.hostsharescreen

import com.ss.android.lark.utils.LarkContext
import com.ss.android.vc.common.utils.PermissionUtil
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.meeting.module.orientation.ScreenOrientationHelper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Sharing changes go through onSharingChanged, which returns early when neither the flag nor,
 * while sharing, whether the local user is the sharer has changed, so a repeated call does not
 * notify listeners again. confirmStartShare marks an own share, then starts audio capture if audio
 * share is on and supported. Audio capture turns on only while sharing.
 */
class ScreenShareCapture(private val selfUserId: String?) : HostShareScreenControl {
    private val listeners = CopyOnWriteArrayList<HostShareScreenListener>()
    private var sharing = false
    private var sharingUserId: String? = null
    private var shareAudio = false
    private var capturingAudio = false
    private var fps = 15
    private var landscape = false
    private var screenSharedData: InMeetingData.ScreenSharedData? = null
    private var orientationHelper: ScreenOrientationHelper? = null

    fun isCapturingAudio() = capturingAudio
    fun getShareFps() = fps

    override fun setShareFps(fps: Int) { this.fps = fps }
    override fun startScreenShare() { onSharingChanged(true, true) }
    override fun stopScreenShare() {
        stopAudioCapture()
        onSharingChanged(false, true)
    }
    override fun pauseScreenShare() { stopAudioCapture() }
    override fun isSharing(): Boolean = sharing
    override fun getSharingUserId(): String? = sharingUserId
    override fun getShareType(): Int = if (sharing) 1 else 0
    override fun addShareListener(listener: HostShareScreenListener) { if (!listeners.contains(listener)) listeners.add(listener) }
    override fun removeShareListener(listener: HostShareScreenListener) { listeners.remove(listener) }
    override fun setScreenSharedData(screenSharedData: InMeetingData.ScreenSharedData?) { this.screenSharedData = screenSharedData }
    override fun setOrientationHelper(helper: ScreenOrientationHelper) { orientationHelper = helper }
    /** The user confirmed the prompt: capture starts, with audio when audio share is on. */
    override fun confirmStartShare() {
        startScreenShare()
        onShareStarted()
    }
    override fun dismiss() {}
    override fun onShareStarted() { if (shareAudio && canShareAudio()) startAudioCapture() }
    override fun onSharingChanged(isSharing: Boolean, isOwn: Boolean) {
        if (sharing == isSharing && (!isSharing || (sharingUserId == selfUserId) == isOwn)) return
        sharing = isSharing
        sharingUserId = if (isSharing && isOwn) selfUserId else null
        listeners.forEach { it.onShareStateChanged(isSharing) }
    }
    override fun setLandscape(isLandscape: Boolean) { landscape = isLandscape }
    override fun getShareAudioEnabled(): Boolean = shareAudio
    override fun setShareAudioEnabled(isShareAudio: Boolean) { shareAudio = isShareAudio }
    override fun setShareAudio(isChecked: Boolean, onPermission: (needShare: Boolean) -> Unit) {
        if (isChecked) requestAudioPermission { granted -> shareAudio = granted; onPermission(granted) }
        else { stopAudioCapture(); shareAudio = false; onPermission(false) }
    }
    override fun canShareAudio(): Boolean = AudioShareSupport.isSupported()
    /** Answers from the app's record-audio permission as Android holds it. */
    override fun requestAudioPermission(permissionCallback: (needShare: Boolean) -> Unit) {
        permissionCallback(PermissionUtil.hasAudioPermission(LarkContext.getApplication()))
    }
    override fun startAudioCapture() { if (sharing) capturingAudio = true }
    override fun stopAudioCapture() { capturingAudio = false }
}
