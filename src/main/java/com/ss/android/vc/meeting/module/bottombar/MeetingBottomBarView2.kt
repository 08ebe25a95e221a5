/*
 * The meeting screen's bottom bar as the modules drive it through BottomBarView2 (mic and camera
 * state, badges, call-me mode, host controls): each call goes to the bar's view control, and the
 * permission grants to the root's bar part.
 */
package com.ss.android.vc.meeting.module.bottombar

import android.view.View
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.bottombar.function.FunctionItem
import com.ss.android.vc.meeting.module.bottombar.webinarlive.MobileWebinarLiveBarView
import com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBottomBarViewControl

/**
 * Forwards BottomBarView2 calls to the webinar-live view control. The audio and camera grants are
 * the exception: they go to the root control's bottomBar. Several calls map to a redraw rather
 * than to a dedicated method.
 */
class MeetingBottomBarView2(private val rootControl: MeetingRootControl, private val bar: WebinarLiveBottomBarViewControl) : BottomBarView2 {
    override fun setMicMuteUi(isMuted: Boolean) = bar.setMicMuteUi(isMuted)
    override fun setVideoMuteUi(isVideoMuted: Boolean) = bar.setVideoMuteUi(isVideoMuted)
    override fun setUnreadCount(unreadCount: UnreadCount) = bar.setUnreadCount(unreadCount)
    override fun showLobbyView() = bar.showLobbyView()
    /** The bar's lobby entry is redrawn from the meeting's lobby state. */
    override fun hideLobbyView() = bar.refreshBottomBar()
    override fun setAutoMute(autoMute: Boolean) = bar.setAutoMute(autoMute)
    override fun getContainerView(): View? = bar.getContainerView()
    override fun setAutoMuteUi(autoMute: Boolean) = bar.setAutoMuteUi(autoMute)
    /**
     * Showing host controls is done by redrawing the whole bar, not by a separate show call.
     */
    override fun showHostControls() = bar.refreshBottomBar()
    override fun setMeetingRole(role: ParticipantMeetingRole) = bar.setMeetingRole(role)
    override fun hideHostControls() = bar.hideHostControls()
    override fun isCameraEnable() = bar.isCameraEnabled()
    override fun isHostView() = bar.isHostView()
    override fun setBusyState(isBusy: Boolean) = bar.setBusy(isBusy)
    override fun setTranscribing(isTranscribing: Boolean) = bar.setTranscribing(isTranscribing)
    override fun setReactionCount(reactionCountFormatStr: String) = bar.setReactionCount(reactionCountFormatStr)
    override fun setCallMeMode(mode: Int) = bar.setCallMeMode(mode)
    override fun onMeetingEnd() = bar.onMeetingEnd()
    override fun isReservedFor(reservedFor: String, isReserving: Boolean) = bar.isReservedFor(reservedFor, isReserving)

    override fun setReactionVisible(show: Boolean) {
        (bar.getCurrentView() as? MobileWebinarLiveBarView)?.getButton(FunctionItem.FunctionType.REACTION)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The grants skip the webinar bar control and go to the root control's bottomBar.
     */
    override fun setAudioGranted(granted: Boolean) = rootControl.bottomBar.setAudioGranted(granted)
    override fun setCameraGranted(granted: Boolean) = rootControl.bottomBar.setCameraGranted(granted)
    override fun refreshBottomBar() = bar.refreshBottomBar()
    /**
     * Handled the same way as setMicMuteUi: only the mic UI changes.
     */
    override fun updateMuteStatus(mute: Boolean) = bar.setMicMuteUi(mute)
}
