/*
 * What a meeting bar view control is told by the meeting: joins, shares, roles, mic and camera
 * state, window changes and its end; it also keeps the listeners of its own state.
 */
package meetingobserver

import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.framework.window.VCWindowMode
import com.ss.android.vc.meeting.module.bottombar.BottomBarStateListener
import com.ss.android.vc.meeting.module.bottombar.UnreadCount

interface MeetingObservable {
    fun updateWindowWidth(windowWidth: Float)

    /** The bar's window width changed; the same as updateWindowWidth. */
    fun setWindowWidth(windowWidth: Float) = updateWindowWidth(windowWidth)

    fun setUnreadCount(unreadCount: UnreadCount)
    fun showLobbyView()
    fun setAutoMute(autoMute: Boolean)
    fun setAutoMuteUi(autoMute: Boolean)
    fun onRecordingStart()
    fun updateViewState()
    fun onMeetingJoined()
    fun addStateListener(listener: BottomBarStateListener)
    fun removeStateListener(listener: BottomBarStateListener)
    fun onShareStart()
    fun onShareStop()
    fun onShareStop2()
    fun setMeetingRole(role: ParticipantMeetingRole)
    fun onWindowModeChanged(currentMode: VCWindowMode)
    fun onScreenShareChanged()
    fun isCameraEnabled(): Boolean
    fun onBackgroundChanged()
    fun isHostView(): Boolean
    fun updateMobileCallingStatus(isBusy: Boolean)
    fun setTranscribing(isTranscribing: Boolean)
    fun onBackPressed(): Boolean
    fun onFinishFirstFrame()
    fun setCallMeMode(mode: Int)
    fun onMeetingEnd()
    fun setBadgeVisible(isShow: Boolean)
    fun setReactionCount(reactionCountFormatStr: String)
    fun isReservedFor(reservedFor: String, isReserving: Boolean): Boolean
    fun hideHostControls()
}
