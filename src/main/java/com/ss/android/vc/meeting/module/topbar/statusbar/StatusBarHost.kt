/*
 * Declares what the status bar's owner must supply. This includes meeting state the bar reads on
 * demand as properties, popups and guide tips anchored to status bar views, and notifications when
 * the active StatusBarViewHolder changes. It extends MeetingMvpView. Data flows here from the host
 * to the bar when the bar asks, the opposite direction from StatusBarListener, where modules push
 * state in. Several values are nullable, so callers must handle null as a separate case.
 */
package com.ss.android.vc.meeting.module.topbar.statusbar

import android.app.Activity
import android.view.View

import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.LanguageType
import com.ss.android.vc.entity.ParticipantRole
import com.ss.android.vc.entity.VcI18nKeyInfo
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.lark.guidetips.VideoChatGuideConstants.GuideType
import com.ss.android.vc.meeting.module.mvp.MeetingMvpView
import com.ss.android.vc.meeting.module.topbar.TopBarControl
import com.ss.android.vc.meeting.module.topbar.statusbar.viewholder.StatusBarViewHolder
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl

import kotlin.Pair

/**
 * 该页面是承接外部业务给创建者提供的接口，如：是取数据判断是显示还是隐藏等外部主动的数据交互
 */
interface StatusBarHost : MeetingMvpView {

    /**
     * Both this and onViewHolderSwitched take the current holder first and the previous one
     * second. Swapping the arguments would reverse which holder the host treats as new.
     */
    fun onViewHolderChanged(currentViewHolder: StatusBarViewHolder?, lastViewHolder: StatusBarViewHolder?)

    fun refreshStatusBar(force: Boolean)

    fun onViewHolderSwitched(currentViewHolder: StatusBarViewHolder?, lastViewHolder: StatusBarViewHolder?)

    fun setSafeMargin(topSafeMargin: Int)

    fun attachActivity(activity: Activity?)

    /**
     * The seqId stored here is a non-null String, while isSeqIdMatched accepts null. An
     * implementation must therefore decide how a null candidate compares.
     */
    fun setSeqId(seqId: String?)

    fun getBarWidth(): Int

    fun isSharingScreen(): Boolean

    fun trackClickEvent(name: String)

    fun showGuideTip(anchorView: View, guideType: GuideType, mobileLandscape: Boolean)

    fun isMobileLandscape(): Boolean

    fun getParticipantRole(): ParticipantRole?

    fun isAudioMuted(): Boolean

    fun isNetworkPoor(): Boolean

    fun isTranscribing(): Boolean

    /**
     * showFlag and participantFlag are nullable Booleans, so null is a third state distinct from
     * false and must be checked, not treated as false by default.
     */
    fun getShowFlag(): Boolean?

    fun getParticipantFlag(): Boolean?

    fun isMeetingLocked(): Boolean

    fun isRecording(): Boolean

    fun isCaptionShown(): Boolean

    fun isPopupShowing(): Boolean

    fun isGuideTipShowing(): Boolean

    /**
     * shouldPendingImmerse is passed through to both this popup and showInMeetingPopup, so the
     * caller, not the host, decides it per call.
     */
    fun showImmersePopup(anchorView: View?, shouldPendingImmerse: Boolean)

    fun showInMeetingPopup(anchorView: View?, shouldPendingImmerse: Boolean)

    /**
     * The landscape flag is passed in explicitly here and in showMobileTip, even though
     * isMobileLandscape is also readable from the host.
     */
    fun showMobilePopup(anchor: View, isMobileLandscape: Boolean)

    fun showMobileTip(anchor: View, isMobileLandscape: Boolean)

    /**
     * Popups and guide tips are dismissed by separate calls and tracked by separate isPopupShowing
     * and isGuideTipShowing flags. Closing one does not close the other through this interface.
     */
    fun dismissPopup()

    fun dismissGuideTip()

    fun isImmerseEnabled(): Boolean

    fun getTargetLanguage(): LanguageType?

    fun getVideoChat(): VideoChat?

    fun isSeqIdMatched(seqId: String?): Boolean

    fun resetStatus()

    fun onStatusBarUpdated()

    fun showAnchorPopup(anchorView: View?)

    fun isSharing(): Boolean

    /**
     * Returns a nested kotlin.Pair, a Boolean with an inner Pair of a String and a VcI18nKeyInfo,
     * or null. Callers must handle the null case before unpacking.
     */
    fun getPendingTip(): Pair<Boolean, Pair<String, VcI18nKeyInfo>>?

    fun getRecordingStatus(): InMeetingData.RecordMeetingData.RecordingStatus?

    fun isCountdownVisible(): Boolean

    fun isAudioOn(): Boolean

    fun isMinutesRecording(): Boolean

    fun isSpeakingVisible(): Boolean

    fun isVideoOn(): Boolean

    fun isCameraOn(): Boolean

    fun getAudienceCount(): Int

    /**
     * getViewHeight and topBarHeight are separate members, so neither can be assumed to equal the
     * other.
     */
    fun getViewHeight(): Int

    fun getCurrentMode(): ViewModeControl.ViewMode?

    fun isHost(): Boolean

    fun getTopBarHeight(): Int

    fun isInterpretationOn(): Boolean

    fun isAudioEnabled(): Boolean

    fun getMeetingSource(): VideoChat.MeetingSource?

    fun getMeetingDuration(): Long?

    fun isSharingPaused(): Boolean

    fun isRecordingPaused(): Boolean

    fun getCurrentLanguage(): LanguageType?

    fun getNetworkIconType(): TopBarControl.NetworkIconType?

    fun hideBar()

    fun isMeetingActive(): Boolean

    fun onStatusRefresh()

    fun showPopupAtAnchor(anchor: View, isMobileLandscape: Boolean)
}
