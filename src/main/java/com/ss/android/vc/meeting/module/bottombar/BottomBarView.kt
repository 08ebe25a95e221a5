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
