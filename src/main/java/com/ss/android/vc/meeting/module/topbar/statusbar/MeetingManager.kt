/*
 * The status bar's router: answers meeting-level questions from the session and the root's
 * modules, opens the status popups and guide tips and the minutes (reporting the minutes taps), stops
 * the minutes, and tells the top bar when status changed.
 */
package com.ss.android.vc.meeting.module.topbar.statusbar

import android.content.res.Configuration
import android.view.View
import com.ss.android.vc.common.utils.DeviceUtils
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.LanguageType
import com.ss.android.vc.entity.VcI18nKeyInfo
import com.ss.android.vc.lark.guidetips.VideoChatGuideConstants
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VcRootViewControl
import com.ss.android.vc.meeting.module.mvp.BaseMvpRouter
import com.ss.android.vc.meeting.module.topbar.minutes.MinutesHelper
import com.ss.android.vc.meeting.module.topbar.minutes.MinutesStatusEvent
import com.ss.android.vc.meeting.module.topbar.minutes.UpdateMinutesStatusCallback
import com.ss.android.vc.sdk.VcSdk
import com.ss.android.vc.meeting.module.topbar.statusbar.viewholder.StatusBarViewHolder
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl

class MeetingManager(rootControl: MeetingRootControl, rootViewControl: VcRootViewControl) : BaseMvpRouter(rootControl, rootViewControl) {
    private val dataProvider = StatusBarDataProvider(rootControl)
    /**
     * The facade is read from rootControl on every access, not cached.
     */
    private val facade get() = rootControl.meetingFacade
    var popupAnchor: View? = null
        private set
    var guideTip: VideoChatGuideConstants.GuideType? = null
        private set
    /**
     * Only stored and handed back here; resetStatus is what clears it.
     */
    private var pendingTip: Pair<Boolean, Pair<String, VcI18nKeyInfo>>? = null
    var safeMargin = 0
        private set
    var currentViewHolder: StatusBarViewHolder? = null
        private set

    /**
     * The strip's view control is looked up on every access. While none is registered, the bar and
     * icon calls below do nothing and getViewHeight gives 0.
     */
    private val statusView get() = rootViewControl.findViewControl(UserKvStore::class.java)

    fun getBarWidth() = rootViewControl.container.width

    fun getViewHeight() = statusView?.view?.height ?: 0

    fun isHost() = facade.isLocalHost()

    fun hideBar() {
        statusView?.view?.visibility = View.GONE
    }

    fun hideNetworkIcon() {
        statusView?.updateNetworkIconState(false, null)
    }

    fun getParticipantFlag() = dataProvider.getParticipantFlag()

    fun getShowFlag() = dataProvider.getShowFlag()

    fun getMeetingDuration() = dataProvider.getMeetingDuration()

    fun getPendingTip() = pendingTip

    fun setPendingTip(tip: Pair<Boolean, Pair<String, VcI18nKeyInfo>>?) {
        pendingTip = tip
    }

    fun getTargetLanguage(): LanguageType? = dataProvider.getLanguageType()

    /**
     * A null show flag counts as hidden.
     */
    fun isCountdownVisible() = dataProvider.getShowFlag() == true

    /**
     * A null minutes flag counts as enabled; only an explicit false disables minutes.
     */
    fun isMinutesEnabled() = dataProvider.getMinutesFlag() != false

    fun onMinutesClicked() {
        // The tap is reported first, then the minutes open for this meeting.
        MinutesStatusEvent.sendMinutesInMeetingClickEvent("minutes", null, facade.getVideoChat(), isSharingScreen)
        MinutesHelper.Factory.create().show(rootControl.activity, facade.getMeetingId())
    }

    /** The user stops the meeting's minutes: the backend is asked, and a refusal shows its toast. */
    fun stopMinutes() {
        // The stop tap is reported before the backend is asked to turn minutes off for this
        // meeting.
        MinutesStatusEvent.sendMinutesInMeetingClickEvent("minutes_stop", null, facade.getVideoChat(), isSharingScreen)
        VcSdk.get().updateMinutesStatus(facade.getMeetingId(), false, UpdateMinutesStatusCallback())
    }

    /**
     * A null recording status is read as NONE, so it counts as not recording.
     */
    val isRecording: Boolean
        get() = (facade.getRecordingStatus() ?: InMeetingData.RecordMeetingData.RecordingStatus.NONE) != InMeetingData.RecordMeetingData.RecordingStatus.NONE

    fun isMeetingActive() = rootControl.session.isActive

    fun isMeetingLocked() = rootControl.session.isLocked

    val isSharingScreen: Boolean
        get() = facade.isScreenSharing()

    fun isMinutesRecording() = facade.getMinutesStatus()?.status == InMeetingData.MinutesStatusData.Status.OPEN

    /**
     * A pad never counts as mobile landscape, whatever its orientation.
     */
    fun isMobileLandscape() = !DeviceUtils.isPad() && rootControl.activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Missing local settings give false; the camera counts as on only when it is explicitly not
     * muted. isVideoOn returns the same value.
     */
    fun isCameraOn() = facade.getLocalSettings()?.isCameraMuted == false

    fun isVideoOn() = isCameraOn()

    fun isAudioOn() = facade.getLocalSettings()?.isMicrophoneMuted == false

    /**
     * Without a realtime subtitle view, captions count as hidden.
     */
    fun isCaptionShown() = rootControl.session.components.realtimeSubtitleView?.isSubtitlePanelOn == true

    fun getViewMode(): ViewModeControl.ViewMode? = rootViewControl.findControl(ViewModeControl::class.java)?.viewMode

    fun setSafeMargin(margin: Int) {
        safeMargin = margin
    }

    /**
     * This and the three status hooks below all just bump the top bar's layout version, and do
     * nothing while there is no top bar.
     */
    fun onLockStateChanged() {
        rootControl.topBarControl?.refreshLayout()
    }

    fun onMinutesStateChanged() {
        rootControl.topBarControl?.refreshLayout()
    }

    fun onStatusRefresh() {
        rootControl.topBarControl?.refreshLayout()
    }

    fun onStatusBarUpdated() {
        rootControl.topBarControl?.refreshLayout()
    }

    /**
     * Clears the popup anchor, the guide tip and the pending tip, so isPopupShowing and
     * isGuideTipShowing both become false.
     */
    fun resetStatus() {
        dismissPopup()
        dismissGuideTip()
        pendingTip = null
    }

    /**
     * No window is created here: a popup counts as showing while an anchor is recorded.
     */
    fun isPopupShowing() = popupAnchor != null

    fun showAnchorPopup(anchorView: View?) {
        popupAnchor = anchorView
    }

    /**
     * This and the other popup variants only record the anchor; their other arguments do not
     * change the result.
     */
    fun showInMeetingPopup(anchorView: View?, shouldPendingImmerse: Boolean) = showAnchorPopup(anchorView)

    fun showImmersePopup(anchorView: View?, shouldPendingImmerse: Boolean) = showAnchorPopup(anchorView)

    fun showMobilePopup(anchor: View, isMobileLandscape: Boolean) = showAnchorPopup(anchor)

    fun showPopupAtAnchor(anchor: View, isMobileLandscape: Boolean) = showAnchorPopup(anchor)

    fun dismissPopup() {
        popupAnchor = null
    }

    fun stopTranscribing() {
        // The transcription status control is found through the root view control; if none is
        // found, nothing happens.
        rootViewControl.findControl(com.ss.android.vc.meeting.module.transcribe.status.TranscribeStatusControl::class.java, true)?.stopTranscribing()
    }

    fun showGuideTip(anchorView: View, guideType: VideoChatGuideConstants.GuideType, mobileLandscape: Boolean) {
        guideTip = guideType
    }

    /**
     * The anchor goes into the same slot as popups, so a mobile tip also makes isPopupShowing true
     * until dismissPopup or resetStatus.
     */
    fun showMobileTip(anchor: View, isMobileLandscape: Boolean) {
        popupAnchor = anchor
    }

    fun dismissGuideTip() {
        guideTip = null
    }

    fun isGuideTipShowing() = guideTip != null

    /**
     * Only the new holder is kept; the previous one is not stored, here or in
     * onViewHolderSwitched.
     */
    fun onViewHolderChanged(currentViewHolder: StatusBarViewHolder?, lastViewHolder: StatusBarViewHolder?) {
        this.currentViewHolder = currentViewHolder
    }

    fun onViewHolderSwitched(currentViewHolder: StatusBarViewHolder?, lastViewHolder: StatusBarViewHolder?) {
        this.currentViewHolder = currentViewHolder
    }
}
