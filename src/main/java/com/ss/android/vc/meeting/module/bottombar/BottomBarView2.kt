/*
 * Declares a view contract and, nested inside it, a presenter contract for the meeting bottom bar,
 * with no logic beyond three empty default bodies. BottomBarView2 combines four supertypes with
 * setters for mute, role, busy, transcription and reaction UI. The nested BottomBarPresenter
 * extends BottomBarControl2 and three other contracts, so a presenter implementation must answer
 * every BottomBarControl2 member plus the rendering, effect, participant, lobby and meeting
 * queries declared here. The two interfaces do not reference each other in their signatures, so
 * how a view and a presenter find one another is left to their implementations.
 */
package com.ss.android.vc.meeting.module.bottombar

import android.app.Activity
import android.content.Context
import android.view.View
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.ParticipantRole
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.framework.meeting.ByteRtc
import com.ss.android.vc.meeting.model.FollowModel
import com.ss.android.vc.meeting.model.LobbyData
import com.ss.android.vc.meeting.model.MeetingDataModel
import com.ss.android.vc.meeting.model.MeetingModel
import com.ss.android.vc.meeting.model.RoomModel
import com.ss.android.vc.meeting.module.callme.CallMeAudioMode
import com.ss.android.vc.meeting.module.lobby.pb.VCLobbyParticipant
import com.ss.android.vc.meeting.module.mvptemp.PresenterState
import com.ss.android.vc.meeting.module.reaction.view.ReactionView
import com.ss.android.vc.meeting.module.meetingdialog.sip.SipDialog
import com.ss.android.vc.meeting.module.mvp.MeetingMvpView
import com.ss.android.vc.meeting.basedialog.BaseDialogView
import com.ss.android.vc.module.inmeeting.controlpanel.repo.PanelRepo
import com.ss.android.vc.mvpBase.BaseView
import panel.PanelContract
import meeting.MeetingSession

/**
 * A class implementing this must satisfy BaseView, ReactionView.ReactionListener, BottomBar and
 * BaseDialogView together, so any member they share must have one implementation that fits all of
 * them.
 */
interface BottomBarView2: BaseView, ReactionView.ReactionListener, BottomBar, BaseDialogView {
    fun setMicMuteUi(isMuted: Boolean)
    fun setVideoMuteUi(isVideoMuted: Boolean)
    fun setUnreadCount(unreadCount: UnreadCount)

    fun showLobbyView()
    fun hideLobbyView()
    fun setAutoMute(autoMute: Boolean)
    /**
     * The empty default body means implementations may ignore this event without overriding it.
     */
    fun onRecordingStart() {}
    fun getContainerView(): View?
    fun onShareStart() {}
    fun onShareStop() {}
    fun setAutoMuteUi(autoMute: Boolean)
    fun showHostControls()
    fun setMeetingRole(role: ParticipantMeetingRole)
    fun hideHostControls()
    /**
     * BottomBarControl2 declares the same signature, so a class implementing both this view and
     * the presenter would answer both with a single method.
     */
    fun isCameraEnable(): Boolean
    fun isHostView(): Boolean
    fun setBusyState(isBusy: Boolean)
    fun setTranscribing(isTranscribing: Boolean)
    fun setReactionCount(reactionCountFormatStr: String)
    /**
     * The CallMeAudioMode annotation marks mode as one of that annotation's Int values rather than
     * an arbitrary number.
     */
    fun setCallMeMode(@CallMeAudioMode mode: Int)
    fun onMeetingEnd()
    fun isReservedFor(reservedFor: String, isReserving: Boolean): Boolean
    fun setReactionVisible(show: Boolean)



    /**
     * A Kotlin nested interface holds no reference to an enclosing view instance. Implementing it
     * also requires every member of MeetingMvpView, BottomBarControl2, SipDialog and
     * PanelContract.
     */
    interface BottomBarPresenter: MeetingMvpView, BottomBarControl2, SipDialog, PanelContract {
        // Listeners added here should be removed with removeModelListener using the same instance.
        fun addModelListener(listener: RoomModel.Listener)
        fun removeModelListener(listener: RoomModel.Listener)
        fun stopPreview()

        fun setAudioPretested(audioPretested: Boolean)
        fun bindToken(tokenStr: String)
        // Always returns a non-null View, which is the type attachRenderView and unbindRenderView
        // accept.
        fun createRenderView(useSurface: Boolean): View
        fun attachRenderView(view: View)
        fun unbindRenderView(view: View)
        fun resetUi()
        fun hideSettings()
        fun hideMeetingPanel()
        fun isLionMp(): Boolean

        fun onRecordingStop()
        fun getRoomId(): String
        // Both roomToken and endTime are read-only vals, so callers cannot assign them through
        // this interface.
        val roomToken: String
        val endTime: Long
        // These orientation hooks all take an isLandscape flag, and most of them also take the
        // Activity; the interface does not say which of them fire for a given change or in what
        // order.
        fun onScreenRotate(activity: Activity, isLandscape: Boolean)
        fun isCustomEffectPanel(): Boolean
        fun getRevision(): Int

        fun onEnterRoom(activity: Activity, isLandscape: Boolean)
        fun onFullScreenChange(activity: Activity, isLandscape: Boolean)
        fun onLayoutChange(activity: Activity, isLandscape: Boolean)
        fun onPortraitChange(activity: Activity, isLandscape: Boolean)
        fun onLandscapeChanged(isLandscape: Boolean)
        fun onRotate(activity: Activity, isLandscape: Boolean)
        fun getViewCount(): Int

        fun showMeetingPanel()

        fun isVoiceSpeakerModeEnable(): Boolean
        fun isVideoWindowEnable(): Boolean
        fun isNumberSwitchEnable(): Boolean
        fun setPadUi(isPadUI: Boolean)
        fun isShareEnable(): Boolean
        fun refreshView()
        // Unlike the view's onRecordingStart, this one has no default body, so every presenter
        // must implement it.
        fun onRecordingStart()
        fun getStartTime(): Long
        fun setChecked(isChecked: Boolean)
        fun showHostMe(): Boolean
        fun isInterpreter(): Boolean
        fun getPageIndex(): Int
        fun hideBanner()
        fun resetAudio()
        fun isScreenRecording(): Boolean
        fun isLionRecording(): Boolean
        fun isInEffectSlideMode(): Boolean

        // Nine arguments are passed positionally; params and tags are arrays whose expected
        // lengths the signature does not state.
        fun applyEffect(resPath: String, resId: String, panel: String, category: String, tagNums: Int, params: IntArray, tags: Array<String>, effectType: Int, contextId: String)
        fun isReadyForEffect(): Boolean
        fun cancelEffect(panel: String)
        fun isInEffectPanel(): Boolean
        fun isAudioSupported(): Boolean
        fun onOrientationChanged(isLandscape: Boolean)
        fun setBackgroundImage(name: String)
        fun getBackgroundBlur(): String

        fun getMeetingModel(): MeetingModel
        // Nullable, so callers must handle the case where no lobby data is available.
        fun getLobbyData(): LobbyData?
        fun getParticipants(): List<Participant>
        fun getAttendees(): List<Participant>
        fun postTask(task: Runnable)
        fun tryStartShare(activity: Activity): Boolean
        fun getPresenterState(): PresenterState
        // Returns Boolean?, so a caller must separate null from false; hasHandUpNotify and
        // hasReactionHandUpNotify follow the same three-state pattern.
        fun hasLobbyNotify(): Boolean?
        fun setBannerVisible(show: Boolean)
        // The result is a pair of Ints; the signature does not say which element is which
        // dimension.
        fun getVideoResolution(): Pair<Int, Int>
        fun updateParticipants(participants: Map<String, Participant>)
        fun getFollowModel(): FollowModel
        // currentSize and needLoadNewPage are both passed in, so the implementation decides the
        // returned list from the caller's stated count and page flag.
        fun loadParticipants(needLoadNewPage: Boolean, currentSize: Int, isWebinar: Boolean): List<Participant>
        fun addMeetingListener(listener: MeetingModel.Listener)
        fun removeMeetingListener(listener: MeetingModel.Listener)
        fun getParticipantRole(): ParticipantRole
        override fun isWebinar(): Boolean
        fun getMeetingType(): VideoChat.Type
        fun getLobbyParticipants(): List<VCLobbyParticipant>
        fun isHost(): Boolean
        fun isCoHost(): Boolean
        fun getParticipantCount(): Int
        fun getHandsUpParticipants(): List<Participant>
        fun getLobbyHandsUpParticipants(): List<VCLobbyParticipant>
        fun isOnlyMeInMeeting(): Boolean
        fun isInterviewMeeting(): Boolean
        fun isCalendarMeeting(): Boolean
        fun isOneToOneCall(): Boolean
        fun isAudioMuted(): Boolean
        fun isVideoMuted(): Boolean
        fun addFollowListener(listener: FollowModel.Listener)
        fun removeFollowListener(listener: FollowModel.Listener)
        fun addFollowStateListener(listener: FollowModel.Listener)
        fun removeFollowStateListener(listener: FollowModel.Listener)
        fun isLocalRecording(): Boolean
        fun getSelectedTab(): Int?
        fun isRecordingAllowed(): Boolean
        fun isSubtitleOn(): Boolean
        fun getParticipantMap(): Map<String, Participant>
        fun isTranscriptionOn(): Boolean
        fun getInvitedParticipants(): List<Participant>
        fun isLiveAllowed(): Boolean
        fun isLobbyEnabled(): Boolean
        fun hasLobbyParticipants(): Boolean
        fun hasHandsUpParticipants(): Boolean
        fun getMeetingSession(): MeetingSession
        fun isShareScreenAllowed(): Boolean
        // index defaults to 0 when a caller omits it.
        fun onParticipantBtnClicked(activity: Activity, index: Int = 0)
        fun isWhiteboardSharing(): Boolean
        fun getMeetingDataModel(): MeetingDataModel
        fun hasHandUpNotify(): Boolean?
        fun getMeetingSource(): VideoChat.MeetingSource
        fun openInvitePage(activity: Activity)
        override fun isFollowSharing(): Boolean
        fun getPanelRepo(): PanelRepo
        fun enableBackgroundBlur(enabled: Boolean)
        fun getVideoChat(): VideoChat
        fun isSharingContent(): Boolean
        fun isMagicShareEnabled(): Boolean
        fun isRehearsalMode(): Boolean
        fun setBackHandled(handled: Boolean)
        fun initView()
        fun showParticipantPopup(anchorView: View)
        fun isParticipantInMeeting(participantId: String): Boolean
        fun getMeetingId(): String
        fun getByteRtc(): ByteRtc
        fun hasReactionHandUpNotify(): Boolean?
        fun getLobbyParticipantCount(): Int
        fun isPanelist(): Boolean
        fun openChat()
        fun getSelfParticipant(): Participant?
        fun openSettings()
        fun isAttendee(): Boolean
        fun isExternalMeeting(): Boolean
        fun switchCamera()
        fun isEncryptedMeeting(): Boolean
        fun getHandsUpCount(): Int
        // All four flags are nullable, letting a caller pass null for a notification kind whose
        // state it does not know.
        fun updateNotifyState(hasLobbyNotify: Boolean?, hasHandUpNotify: Boolean?, hasReactionHandUpNotify: Boolean?, hasLocalRecordHandUpNotify: Boolean?)
        fun isRoomConnected(): Boolean
        fun isPadLandscape(): Boolean
        override fun toggleSubtitle()
        fun getSuggestedParticipants(): List<Participant>
        fun startLive()
        fun isChatEnabled(): Boolean
        fun isVoteEnabled(): Boolean
        fun openSettingsPage(activity: Activity)
        fun openSharePage(activity: Activity)
        fun getVideoChatType(): VideoChat.Type
        fun getHostId(): String
        fun isBreakoutRoomEnabled(): Boolean
        fun getAttendeeCount(): Int
        fun getShareType(): Int
        fun openChatPage(activity: Activity)
        fun setAutoMuteEnabled(autoMute: Boolean)
        fun isSipEnabled(): Boolean
        fun stopLive()
        fun getMeetingNumber(): String
        fun addLobbyListener(listener: LobbyData.Listener)
        fun removeLobbyListener(listener: LobbyData.Listener)
        // The share action is handed in as a Runnable, so the implementation decides whether and
        // when startShare runs instead of the caller starting the share directly.
        fun checkBeforeShare(context: Context, startShare: Runnable)
        fun getPageSize(): Int
        fun isMeetingLocked(): Boolean
        fun showEffectPanel(activity: Activity, isLandscape: Boolean)
        fun getScreenOrientation(): Int
        // Ends the presenter contract; like the other queries here it returns a plain non-null
        // Boolean.
        fun isNoiseReductionOn(): Boolean
    }
}
