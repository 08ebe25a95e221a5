/*
 * The bottom bar's control: the bar's own state (orientation, panels, recording, lobby, preview,
 * notices) and the meeting queries it answers from the facade; changes go back to its presenter.
 */
package com.ss.android.vc.meeting.module.bottombar

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.model.MeetingModel
import com.ss.android.vc.meeting.model.MeetingStatusUtil
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade
import com.ss.android.vc.module.inmeeting.controlpanel.repo.PanelRepo
import event.RtcJoinEvent

/**
 * Keeps the bottom bar's local flags and answers meeting queries from meetingService, the facade
 * passed to the base control, sending visible changes to the presenter. Facade queries fall back
 * to false or zero when there is no facade. The participant badge stays live only between
 * onPresenterCreate, which registers a listener, and onDestroy, which removes it. clearCache
 * resets lobby, hint, notification and page state, while onExitRoom resets only the panel flags.
 */
open class BottomBarControl(meetingService: MeetingFacade?, router: BottomBarRouter?) :
    MeetingControl<BottomBarView.Presenter, BottomBarRouter?>(meetingService, router) {

    /** The RTC join events posted to the control panel, in order. */
    class EventPanelRepo : PanelRepo {
        val events = ArrayList<RtcJoinEvent>()
        override fun postEvent(event: RtcJoinEvent) {
            events.add(event)
        }
    }

    val panelRepo: PanelRepo = EventPanelRepo()
    var pageRange: Pair<Int, Int> = Pair(0, 0)
    var isLandscape = false
        private set
    var isPadUi = false
        private set
    var isHandled = false
        private set
    var isAutoMute = false
        private set
    var isActivityStarted = false
        private set
    var anchorView: View? = null
        private set
    /**
     * Four slots in fixed order: lobby, hand-up, reaction hand-up and local-record hand-up. Null
     * means that notice was not reported.
     */
    var notifications: List<Boolean?> = listOf(null, null, null, null)
        private set
    /**
     * Written only by refreshLobby and clearCache. isLobbyEnabled is simply this count being above
     * zero.
     */
    var lobbyCount = 0
        private set
    var isLobbyHintShown = false
        private set
    private var audioPretested = false
    private var recording = false
    private var recordingBanner = false
    private var previewing = false
    private var panelShown = false
    private var settingsShown = false

    /**
     * A getter, so the presenter is looked up again on every use, and each call through it is
     * skipped while it is null.
     */
    private val presenter: BottomBarView.Presenter? get() = _getControlListener()

    override fun getTAG(): String = "BottomBarControl"

    private val participantsListener = object : MeetingModel.MeetingEventListener {
        // The passed list is ignored, and the count is read again from the facade.
        override fun onParticipantsChanged(participants: List<Participant>) = refreshParticipants()
    }

    /** The participant badge follows the meeting's joins and leaves, until the control goes. */
    override fun onPresenterCreate() {
        // Refreshing before registering shows the current count at once instead of waiting for the
        // first participant change.
        refreshParticipants()
        meetingService?.addMeetingEventListener(participantsListener)
    }

    override fun onDestroy() {
        meetingService?.removeMeetingEventListener(participantsListener)
        super.onDestroy()
    }

    /**
     * These eight entry points ignore their activity argument and differ only in name; all of them
     * end in setLandscape.
     */
    fun onOrientationChange(activity: Activity?, isLandscape: Boolean) = setLandscape(isLandscape)
    fun onLandscapeChanged(isLandscape: Boolean) = setLandscape(isLandscape)
    fun onRotate(activity: Activity?, isLandscape: Boolean) = setLandscape(isLandscape)
    fun onScreenRotate(activity: Activity?, isLandscape: Boolean) = setLandscape(isLandscape)
    fun onLayoutChange(activity: Activity?, isLandscape: Boolean) = setLandscape(isLandscape)
    fun onPortraitChange(activity: Activity?, isLandscape: Boolean) = setLandscape(isLandscape)
    fun onFullScreenChange(activity: Activity?, isLandscape: Boolean) = setLandscape(isLandscape)
    fun onEnterRoom(activity: Activity?, isLandscape: Boolean) = setLandscape(isLandscape)

    /** The bar follows the screen's orientation: it goes to a landscape bottom sheet in landscape. */
    fun setLandscape(isLandscape: Boolean) {
        this.isLandscape = isLandscape
        presenter?.setLandBottomSheet(isLandscape)
    }

    /**
     * Only the panel and settings flags are cleared. Lobby, recording and notification state stay
     * until clearCache.
     */
    fun onExitRoom(activity: Activity?) {
        panelShown = false
        settingsShown = false
    }

    fun onActivityStart(activity: Activity?) { isActivityStarted = true }
    fun onActivityStop(activity: Activity?) { isActivityStarted = false }
    fun onActivityReady(activity: Activity?) { presenter?.refreshBottomBar() }

    fun resetAudio() { audioPretested = false }
    fun setAudioPretested(audioPretested: Boolean) { this.audioPretested = audioPretested }
    /**
     * Creates a new main-looper Handler per call, and the task always runs later, even when called
     * from the main thread.
     */
    fun postToMain(task: Runnable) { Handler(Looper.getMainLooper()).post(task) }

    fun startPreview() {
        previewing = true
        meetingService?.byteRtc?.startPreview()
    }

    fun isPreviewing(): Boolean = previewing

    /** The bar's participant badge shows the meeting's participant count. */
    fun refreshParticipants() {
        val service = meetingService ?: return
        presenter?.setBadgeCount(service.participantCount)
    }

    fun isRecordingBanner(): Boolean = recordingBanner

    fun startRecording() {
        recording = true
        recordingBanner = true
    }

    fun onRecordingStop() {
        recording = false
        recordingBanner = false
    }

    /** The local user hosts a webinar. */
    fun isWebinarOwner(): Boolean = meetingService?.let { it.isLocalHost && MeetingStatusUtil.isWebinarMode(it) } ?: false

    fun isRoomCreator(): Boolean {
        val service = meetingService ?: return false
        // False when the video chat or its owner is absent; otherwise the owner's user id is
        // compared with the local user's.
        val owner = service.videoChat?.meetingOwner ?: return false
        return owner.userId == service.localUser?.userId
    }

    fun isLobbyEnabled(): Boolean = lobbyCount > 0
    /**
     * The == false test counts a missing facade or missing settings as camera off. For example,
     * with two lobby users and null localSettings this returns false.
     */
    fun isLobbyVideoOn(): Boolean = isLobbyEnabled() && meetingService?.localSettings?.isCameraMuted == false

    /** Counts the lobby's waiting users again. */
    fun refreshLobby() {
        // Falls back to zero when the facade, model or lobby data is absent, which also makes
        // isLobbyEnabled false.
        lobbyCount = meetingService?.meetingModel?.lobbyData?.participantTotal ?: 0
    }

    fun showLobbyHint() { isLobbyHintShown = true }

    fun clearCache() {
        lobbyCount = 0
        isLobbyHintShown = false
        notifications = listOf(null, null, null, null)
        pageRange = Pair(0, 0)
    }

    fun isWaiting(): Boolean = meetingService?.isWaitingRoom ?: false
    fun isEffectOn(): Boolean = meetingService?.byteRtc?.hasEffects() ?: false
    fun isBackgroundBlurOn(): Boolean = meetingService?.byteRtc?.isBackgroundBlurEnabled ?: false
    fun isSubscribed(): Boolean = meetingService?.isRtcConnected ?: false
    fun isMeetingLocked(): Boolean = meetingService?.isLocked ?: false
    fun isLiveOn(): Boolean = meetingService?.isLiveStreaming ?: false
    fun isVoiceOnly(): Boolean = meetingService?.isAudioOnly ?: false
    fun isCaptionOn(): Boolean = meetingService?.isTranscribing ?: false

    /** Hosts may always unmute; others when the meeting lets participants unmute themselves. */
    fun isMuteAllowed(): Boolean {
        val service = meetingService ?: return false
        // Example: a plain participant gets false while allowPartiUnMute is null or false, and the
        // same user gets true once that setting is true.
        return service.isLocalHost || service.isCoHostOfMeeting || service.videoChat?.videoChatSettings?.allowPartiUnMute == true
    }

    fun showMeetingPanel() { panelShown = true }
    fun hideMeetingPanel() { panelShown = false }
    fun isShowingPanel(): Boolean = panelShown
    /**
     * The side bar counts as visible only on the pad layout, so on phones this is false even with
     * the panel shown.
     */
    fun isSideBarVisible(): Boolean = panelShown && isPadUi
    fun hideSettings() { settingsShown = false }

    /** The participant button opens the participant manager at the given tab. */
    fun onParticipantBtnClicked(activity: Activity?, index: Int) {
        // The panel flag is set before the cast, so it is true even when the presenter is not a
        // Callback and no tab gets selected.
        panelShown = true
        (presenter as? BottomBarFunctionContract.Callback)?.onSelectIndex(index)
    }

    fun setPadUi(isPadUI: Boolean) { isPadUi = isPadUI }
    fun setHandled(handled: Boolean) { isHandled = handled }
    fun setAutoMute(autoMute: Boolean) { isAutoMute = autoMute }
    fun initView() { presenter?.refreshBottomBar() }
    fun refreshView() { presenter?.updateViewState() }
    fun updateControlState() { presenter?.refreshBottomBar() }
    fun showAnchorView(anchorView: View?) { this.anchorView = anchorView }

    fun updateNotify(hasLobbyNotify: Boolean?, hasHandUpNotify: Boolean?, hasReactionHandUpNotify: Boolean?, hasLocalRecordHandUpNotify: Boolean?) {
        // Arguments are stored in slot order, and the indicator shows when any slot is true. For
        // example, (null, true, false, null) shows it, and all null hides it.
        notifications = listOf(hasLobbyNotify, hasHandUpNotify, hasReactionHandUpNotify, hasLocalRecordHandUpNotify)
        presenter?.setNotifyState(notifications.any { it == true })
    }

    /** A share starts unless the local user only watches a webinar; the bar then shows the share. */
    fun startScreenShare(context: Context?, startShare: Runnable) {
        val service = meetingService ?: return
        // An attendee returns before startShare runs, and the sharing state is left untouched. A
        // null hostHelper does not block the share.
        if (service.hostHelper?.isWebinarAttendee == true) return
        startShare.run()
        presenter?.setSharingState(true)
    }
}
