/*
 * Declares the two-way contract for the bottom bar. BottomBarView lists what a presenter can ask
 * the bar's view to do or report. Its nested BottomBarViewCallback lists what the view side can
 * ask of, or report to, the model side. Many names appear in both interfaces so that events such
 * as subtitle, panel, reaction and tip changes can be passed in either direction. Several callback
 * members have empty default bodies, so an implementer overrides only the events it handles. No
 * behaviour lives here; everything depends on the implementing classes.
 */
package com.ss.android.vc.meeting.module.bottombar

import android.app.Activity
import android.view.View
import androidx.arch.core.util.Function
import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.VcI18nKeyInfo
import com.ss.android.vc.lark.guidetips.VideoChatGuideConstants
import com.ss.android.vc.meeting.framework.meeting.DisplayMode
import com.ss.android.vc.meeting.module.bottombar.function.FunctionItem
import com.ss.android.vc.module.inmeeting.controlpanel.repo.PanelRepo
import com.ss.android.vc.mvpBase.MvpBaseModel
import com.ss.android.vc.mvpBase.MvpView
import dialog.ActivityDialog
import android.content.Context
import callback.ResultCallback
import com.ss.android.vc.entity.AdminSettings
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantRole
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.VideoChatSIPSetting
import com.ss.android.vc.meeting.framework.meeting.ByteRtc
import com.ss.android.vc.meeting.model.FollowModel
import com.ss.android.vc.meeting.model.FollowNotifier
import com.ss.android.vc.meeting.model.LobbyData
import com.ss.android.vc.meeting.model.MeetingModel
import com.ss.android.vc.meeting.model.MeetingSpecificData
import com.ss.android.vc.meeting.module.lobby.pb.VCLobbyParticipant
import com.ss.android.vc.meeting.module.mvptemp.MeetingViewModel
import confirmdialog.ConfirmDialog
import meeting.MeetingSession

/**
 * View side of the bar. It extends MvpView, so implementers also meet that base contract. The
 * methods mix UI updates (mute icons, badges, tips) with queries such as isLiveMode and
 * isRecordingVisible.
 */
interface BottomBarView : MvpView {
    fun onViewStateChanged() {}

    fun onFunctionItemClick(itemView: View?, functionType: FunctionItem.FunctionType?) {}

    fun onSubtitleChanged() {}

    fun showNotice(show: Boolean) {}

    fun setBottomBarVisible(canShow: Boolean)

    fun onDeviceChanged() {}

    fun setMicMuteUi(isMuted: Boolean)

    fun selectTab(tabIndex: Int) {}

    fun setVideoMuteUi(isMuted: Boolean)

    fun postToMain(task: Runnable) {}

    fun isBottomBarShowing(): Boolean = false

    fun setEnabledState(flag: Boolean)

    fun showItemTip(itemView: View?) {}

    fun refreshPanelState() {}

    fun onPanelRefresh() {}

    fun updateRecordingState() {}

    fun isLiveMode(): Boolean = false

    fun refreshView() {}

    /**
     * Text is delivered through the callback as a CharSequence instead of being returned. Both the
     * activity and the callback may be null, so implementers must handle either being absent.
     */
    fun loadText(activity: Activity?, callback: Function<CharSequence, Unit>?) {}

    fun updateDuration(num: Long) {}

    fun isRecordingVisible(): Boolean = false

    fun onShowPanel() {}

    fun onLobbyChanged() {}

    fun onAttendeeStateChanged() {}

    fun onLayoutChange(mActivity: Activity?, mobileLandscape: Boolean) {}

    fun onDismissPanel() {}

    fun onResetView() {}

    fun onHideSubtitle() {}

    fun onShowReaction() {}

    /**
     * Implementers must expose a PanelRepo through this property as well as implementing the
     * methods.
     */
    val panelRepo: PanelRepo get() = object : PanelRepo {}

    fun setMicMuted(mute: Boolean)

    fun onCloseView() {}

    fun setPanelBadge(num: Int) {}

    fun isInterpreting(): Boolean = false

    fun setReactionCountFormat(reactionCountFormatStr: String) {}

    fun onHideRecord() {}

    fun onRoleUpdated(participantMeetingRole: ParticipantMeetingRole) {}

    fun onInterpretingSelection() {}

    fun onOpenInterpretationChanged(isOpen: Boolean)

    /**
     * Takes four separate nullable flags, so callers can pass null for any flag when updating the
     * lobby, hand-up, reaction hand-up and local-recording request notices.
     */
    fun updateNotify(
        hasLobbyNotify: Boolean?, hasHandUpNotify: Boolean?, hasReactionHandUpNotify: Boolean?, hasLocalRecordingRequestNotify: Boolean?
    ) {}

    fun onLoadingChanged()

    fun onHostChanged()

    fun onTabChanged(tabInt: Int?) {}

    fun onActivityRestart(activity: Activity?) {}

    fun updateMuteState(isMute: Boolean) {}

    fun onShowTips() {}

    fun onHideTips() {}

    fun showStatusReactionHandsUp(show: Boolean, content: String?, hasReactionHandUpNotify: Boolean) {}

    fun onRefresh() {}

    fun onPortraitChange(mActivity: Activity?, mobileLandscape: Boolean) {}

    fun setPreviewVisible(show: Boolean)

    /**
     * Callback side, extending MvpBaseModel. Members with {} bodies, such as onShowBottomBar,
     * onHideBottomBar, onRouteBack, onHideView and setLocalOpen, default to no-ops. All other
     * members must be implemented.
     */
    /** The presenter as the bottom bar's view control reads it: media, effects, permissions and the meeting's identity. */
    interface BottomBarPresenter {
        fun applyAutoMute(autoMute: Boolean)
        fun applyEffect(resPath: String?, resId: String?, panel: String?, category: String?, tagNums: Int, params: IntArray?, tags: Array<String>?, effectType: Int, contextId: String?)
        fun bindRenderView(view: View)
        fun unbindRenderView(view: View)
        fun cancelEffect(panel: String?)
        fun createRenderView(useSurface: Boolean): View?
        fun enableBackgroundBlur(enabled: Boolean)
        fun getAudioRoute(): Int?
        fun getByteRtc(): com.ss.android.vc.meeting.framework.meeting.ByteRtc?
        fun getCreatingId(): String?
        fun getEventRepo(): com.ss.android.vc.statistics.event.MeetingEventRepo?
        fun getMeetingId(): String?
        fun getMeetingNumber(): String?
        fun getMeetingSource(): com.ss.android.vc.entity.VideoChat.MeetingSource?
        fun getMeetingStatus(): com.ss.android.vc.meeting.model.MeetingStatus?
        fun getParticipantRole(): com.ss.android.vc.entity.ParticipantRole?
        fun getRtcJoinId(): String?
        fun getUserId(): String?
        fun getVideoChat(): com.ss.android.vc.entity.VideoChat?
        fun isInPhoneCall(): Boolean
        fun hasHandledTelephone(): Boolean
        fun isLocalVideoMuted(): Boolean
        fun isOnTheCall(): Boolean
        fun isRoomsConnected(): Boolean
        fun isSpeakerOn(): Boolean
        fun isWebinarAttendee(): Boolean
        fun muteCamera(mute: Boolean, byUser: Boolean)
        fun muteMic(mute: Boolean, byUser: Boolean, needToast: Boolean)
        fun onBottomBarStart()
        fun onMicPermissionUpdated(isGranted: Boolean, isMute: Boolean, isForbidden: Boolean)
        fun refreshBottomBar()
        fun setBackgroundImage(name: String?)
        fun setMicPermissionGranted(isGranted: Boolean)
        fun setMirrorSwitchOn(isMirrorSwitchOn: Boolean)
        fun startPreview()
        fun stopPreview()
        fun updateEffectToken(tokenStr: String)
    }

    /** The bottom bar presenter's own side: meeting, participant, lobby and effect queries, and the bar's events it handles. */
    interface Presenter {
    fun getRoomLobby() : MeetingModel?
    fun isTranscribing() : Boolean
    fun getStartTime() : Long
    fun isAudioPretested() : Boolean
    fun bindToken(tokenStr: String)
    fun getLobbyData() : LobbyData?
    fun setBottomBarShown(canShow: Boolean)
    fun onOrientationChange(activity: Activity?, isLandscape: Boolean)
    fun resetAudio()
    fun getParticipants() : List<Participant>
    fun setMicMuted(isMuted: Boolean)
    fun isRecordingBanner() : Boolean
    fun hideRecordingBanner()
    fun isSharing() : Boolean
    fun getOnlineParticipants() : List<Participant>
    fun setCameraMuted(isMuted: Boolean)
    fun postToMain(task: Runnable)
    fun setAudioPretested(audioPretested: Boolean)
    fun startPreview()
    fun isLoggedIn() : Boolean
    fun refreshParticipants()
    fun getRoomStatus() : Int
    fun isPadLayout() : Boolean
    fun isActivityAlive(activity: Activity?) : Boolean
    fun getPresenterState() : MeetingViewModel?
    fun isMeetingActive() : Boolean
    fun isWebinarOwner() : Boolean
    fun isGalleryMode() : Boolean
    fun getPinState() : Boolean?
    fun updateRecordingState()
    fun getPageIndex() : Int
    fun isAuthorized() : Boolean
    fun onMessageReceived(msg: UnreadCount)
    fun isLobbyVideoOn() : Boolean
    fun setLandscape(isLandscape: Boolean)
    fun addModelListener(listener: FollowNotifier.Listener)
    fun setBadgeCount(count: Int)
    fun onLandscapeChanged(isLandscape: Boolean)
    fun isRoomCreator() : Boolean
    fun setChatVisible(show: Boolean)
    fun getPageRange() : Pair<Int, Int>
    fun setParticipantMap(participants: Map<String, Participant>)
    fun getModelFacade() : FollowModel?
    fun isSpeakerMode() : Boolean
    fun isLocalVideoOn() : Boolean
    fun loadParticipantPage(needLoadNewPage: Boolean, currentSize: Int, isWebinar: Boolean) : List<Participant>
    fun addLobbyListener(listener: MeetingModel.MeetingEventListener)
    fun getMeetingRole() : ParticipantMeetingRole?
    fun isLobbyEnabled() : Boolean
    fun getModelVideoChatType() : VideoChat.Type?
    fun getLobbyParticipants() : List<VCLobbyParticipant>
    fun isScreenRecording() : Boolean
    fun refreshLobby()
    fun getParticipantTotal() : Int
    fun clearCache()
    fun isMuted() : Boolean
    fun getRoomIndex() : Int
    fun getActiveParticipants() : List<Participant>
    fun fetchAdminSettings(callback: ResultCallback<AdminSettings>)
    fun getPendingLobbyParticipants() : List<VCLobbyParticipant>
    fun showLobbyHint()
    fun getEndTime() : Long
    fun isInterpreter() : Boolean
    fun onResetView()
    fun isWaiting() : Boolean
    fun isHandsUpOn() : Boolean
    fun getSipSetting() : VideoChatSIPSetting
    fun removeModelListener(listener: FollowNotifier.Listener)
    fun updateDuration(num: Long)
    fun isEffectOn() : Boolean
    fun getMeetingParticipants() : List<Participant>
    fun isSubscribed() : Boolean
    fun isCameraReady() : Boolean
    fun onRotate(activity: Activity?, isLandscape: Boolean)
    fun setHandsUpState(isHandsUp: Boolean)
    fun addDataListener(listener: FollowModel.Listener)
    fun setSharingState(isSharing: Boolean)
    fun isPreviewing() : Boolean
    fun hideSettings()
    fun getSpeakerIndex() : Int?
    fun isFaceBeautyOn() : Boolean
    fun isAudioSupported() : Boolean
    fun getParticipantMap() : Map<String, Participant>
    fun isMeetingLocked() : Boolean
    fun onLayoutChange(activity: Activity?, isLandscape: Boolean)
    fun getRecentParticipants() : List<Participant>
    fun isShowingPanel() : Boolean
    fun isUploading() : Boolean
    fun isSideBarVisible() : Boolean
    fun isCustomEffect() : Boolean
    val effectManager: MeetingSession
    fun isLiveOn() : Boolean
    fun onParticipantBtnClicked(activity: Activity?, index: Int)
    fun applyEffect(resPath: String?, resId: String?, panel: String?, category: String?, tagNums: Int, params: IntArray?, tags: Array<String?>?, effectType: Int, contextId: String?)
    fun isEffectReady() : Boolean
    fun getRoomModel() : MeetingSpecificData
    fun onHideSubtitle()
    fun getBeautyState() : Boolean?
    fun cancelEffect(panel: String?)
    fun onRecordingStop()
    fun onEnterRoom(activity: Activity?, isLandscape: Boolean)
    fun createRenderView(useSurface: Boolean) : View?
    fun getMeetingSource() : VideoChat.MeetingSource
    fun onBackgroundChanged()
    fun onExitRoom(activity: Activity?)
    fun isBackgroundBlurOn() : Boolean
    fun getPanelRepo() : PanelRepo?
    fun setPadUi(isPadUI: Boolean)
    fun enableBackgroundBlur(enabled: Boolean)
    fun getRoomId() : String?
    fun onRefresh()
    fun getPassword() : String?
    fun getVideoChat() : VideoChat?
    fun isVideoMuted() : Boolean
    fun isEffectActive() : Boolean
    fun getMeetingNumber() : String
    fun isRenderReady() : Boolean
    fun setHandled(handled: Boolean)
    fun initView()
    fun showAnchorView(anchorView: View?)
    fun onFullScreenChange(activity: Activity?, isLandscape: Boolean)
    fun isParticipantLocked(participantId: String) : Boolean
    fun getRoomToken() : String?
    fun getRtcEngine() : ByteRtc?
    fun setReactionCountFormat(reactionCountFormatStr: String)
    fun onShowReaction()
    fun onRoleChanged(participantMeetingRole: ParticipantMeetingRole)
    fun getCreatedState() : Boolean?
    fun getRoomCount() : Int
    fun isSelf() : Boolean
    fun onHideRecord()
    fun onRouteBack()
    fun onActivityResume(mActivity: Activity?)
    fun setLocalOpen(isLocalOpen: Boolean)
    fun refreshView()
    fun setLandBottomSheet(isLandBottomSheet: Boolean)
    fun removeLobbyListener(listener: MeetingModel.MeetingEventListener)
    val selfParticipant: Participant?
    fun hideMeetingPanel()
    fun isShareEnabled() : Boolean
    fun showDialog(mActivity: Activity?, listener: ConfirmDialog.Listener)
    fun isMuteAllowed() : Boolean
    fun onActivityPause(mActivity: Activity?)
    fun onDisplayModeChange(src: DisplayMode, dst: DisplayMode)
    fun onOpenInterpretationChanged(isOpen: Boolean)
    fun onOwnerJoinedMeetingChanged()
    fun onTransform(src: Int, dst: Int, event: Int)
    fun onScreenRotate(activity: Activity?, isLandscape: Boolean)
    fun getRoomName() : String
    fun showMeetingPanel()
    fun isAvatarVisible() : Boolean
    fun onlineCount() : Int
    fun updateNotify(hasLobbyNotify: Boolean?, hasHandUpNotify: Boolean?, hasReactionHandUpNotify: Boolean?, hasLocalRecordHandUpNotify: Boolean?)
    fun isMeetingOver() : Boolean
    fun isOwnerOnly() : Boolean
    fun removeDataListener(listener: FollowModel.Listener)
    fun resetUi()
    fun setChecked(isChecked: Boolean)
    fun getParticipantList() : List<Participant>
    fun setNotifyState(hasNotify: Boolean)
    fun setBackgroundImage(name: String?)
    fun startRecording()
    fun getRoomDisplayName() : String
    fun stopPreview()
    fun addTempListener(listener: FollowModel.Listener)
    fun isVoiceOnly() : Boolean
    fun isCaptionOn() : Boolean
    fun addRtcParticipant(rtcJoinId: String?, micEnable: Boolean, micMute: Boolean)
    fun removeTempListener(listener: FollowModel.Listener)
    fun postDelayedTask(task: Runnable?)
    fun onActivityStart(activity: Activity?)
    fun onActivityStop(activity: Activity?)
    fun unbindRenderView(view: View)
    fun getMeetingType() : VideoChat.Type?
    fun getRoomTokenOrNull() : String?
    fun isServiceActive() : Boolean
    val viewCount: Int
    fun bindLocalRenderView(view: View)
    fun setMuteState(isMute: Boolean)
    fun canShowPanel(mActivity: Activity?) : Boolean?
    fun updateViewState()
    fun getParticipantListCount() : Int
    fun onActivityReady(activity: Activity?)
    fun setAutoMute(autoMute: Boolean)
    fun isWebinarAttendee() : Boolean
    fun refreshBottomBar()
    fun showNotice(show: Boolean, content: String?, hasReactionHandUpNotify: Boolean)
    fun updateControlState()
    fun getMeetingKey() : String?
    fun addLobbyDataListener(listener: LobbyData.LobbyDataListener)
    fun removeLobbyDataListener(listener: LobbyData.LobbyDataListener)
    fun startScreenShare(context: Context?, startShare: Runnable)
    fun getSortMode() : Int
    fun isHostSpeaking() : Boolean
    fun onPortraitChange(activity: Activity?, isLandscape: Boolean)
    fun getPageSize() : Int
    fun isSelfMuted() : Boolean
    }

    interface BottomBarViewCallback : MvpBaseModel {
        fun onViewStateChanged()

        // Defaults to doing nothing, so a click on a function item is ignored unless the
        // implementer overrides this.
        fun onFunctionItemClick(itemView: View, functionType: FunctionItem.FunctionType) {}

        fun isMyAiActive(): Boolean

        fun setBottomBarVisible(canShow: Boolean)

        fun setMicMuteUi(isMuted: Boolean)

        fun getTipPair(): Pair<Boolean, Pair<String, VcI18nKeyInfo>>

        fun setVideoMuteUi(isMuted: Boolean)

        fun isBottomBarShowing(): Boolean

        fun showItemTip(itemView: View?)

        fun onShowBottomBar() {}

        fun showMessage(msg: BottomBarMessage)

        fun onHideBottomBar() {}

        fun toggleSubtitle()

        fun onPanelRefresh()

        fun setBadgeCount(count: Int)

        fun showMobileMoreMenu()

        fun updateRecordingState()

        fun showSettingDialog(activity: Activity?)

        fun refreshInMeetingTools()

        fun onRouteBack() {}

        fun refreshView()

        fun showChatPanel(activity: Activity?)

        fun updateDuration(num: Long)

        fun onRefuseReplyUsersChanged(refuseReplyUsers: Pair<List<ByteviewUser>, List<ByteviewUser>>)

        fun onShowPanel()

        fun setHandsUpState(isHandsUp: Boolean)

        fun setSharingState(isSharing: Boolean)

        // Both permission flags are delivered together. The default body discards them.
        fun onPanelStateChanged(allowParticipant: Boolean, allowAudience: Boolean) {}

        fun showToolbarMore(anchorView: View?)

        fun onDismissPanel()

        fun onResetView()

        fun onHideSubtitle()

        fun onShowReaction()

        fun setMicMuted(muted: Boolean)

        fun refreshToolbar()

        fun onCloseView()

        fun isSceneTransferring(): Boolean

        fun setReactionCountFormat(reactionCountFormatStr: String)

        fun onHideRecord()

        fun onRoleChanged(participantMeetingRole: ParticipantMeetingRole)

        fun onHideView() {}

        fun onShowAudioPanel()

        fun onActivityResume(mActivity: Activity?)

        fun setLocalOpen(isLocalOpen: Boolean) {}

        fun setLandBottomSheet(isLandBottomSheet: Boolean)

        fun showDialog(mActivity: Activity?, listener: ActivityDialog.Listener?)

        fun onActivityPause(mActivity: Activity?)

        // Receives both the previous and the new DisplayMode, so an implementer can act on the
        // specific transition.
        fun onDisplayModeChange(src: DisplayMode, dst: DisplayMode)

        fun onOpenInterpretationChanged(isOpen: Boolean)

        fun onOwnerJoinedMeetingChanged()

        // Source, destination and event are plain ints, so their meaning is set entirely by the
        // callers and implementers of this method.
        fun onTransform(src: Int, dst: Int, event: Int)

        fun showGuide(type: VideoChatGuideConstants.GuideType)

        fun onSelectIndex(index: Int)

        fun setNotifyState(hasNotify: Boolean)

        fun onTabChanged(tabInt: Int?)

        fun addRtcParticipant(rtcJoinId: String, micEnable: Boolean, micMute: Boolean)

        fun postDelayedTask(task: Runnable)

        fun updateMuteState(isMute: Boolean)

        // The nullable Boolean return lets an implementer report null as well as granted or not
        // granted. Callers must handle the null case.
        fun isPermissionGranted(mActivity: Activity?): Boolean?

        fun onShowMeetingInfo()

        fun onShowTips()

        fun onHideTips()

        fun onUpdateLayoutMode()

        // Unlike the view's version, content defaults to null and hasReactionHandUpNotify to
        // false. A caller can therefore pass only show, for example
        // showStatusReactionHandsUp(false), to hide the status.
        fun showStatusReactionHandsUp(show: Boolean, content: String? = null, hasReactionHandUpNotify: Boolean = false)

        fun onRefresh()
    }
}
