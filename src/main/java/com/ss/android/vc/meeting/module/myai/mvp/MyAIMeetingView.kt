/*
 * Declares the two-way contract for the in-meeting MyAI feature, covering AI summary, subtitles,
 * transcription, recording, tips and popup menus. The outer interface is the view side: it answers
 * state queries and carries out show or hide commands. The nested ViewDelegate extends
 * MvpBaseModel and is the side the view calls back into. Several operations appear on both sides
 * with the same shapes, such as showAiActionMenu, showTooltip, hideAllPopups, refreshPanel,
 * onSummaryFinished and onTranscribeStart. This lets an implementation forward a call straight
 * through. The interfaces impose no call order; any ordering rules belong to the implementations.
 */
package com.ss.android.vc.meeting.module.myai.mvp

import android.view.View
import com.ss.android.vc.entity.ActionType
import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.MeetingAISummaryData
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.VCNotice
import com.ss.android.vc.entity.VcI18nKeyInfo
import com.ss.android.vc.entity.response.UpgradeFeature
import com.ss.android.vc.lark.setting.VideoChatSetting
import com.ss.android.vc.module.inmeeting.controlpanel.repo.PanelRepo
import com.ss.android.vc.mvpBase.MvpBaseModel
import com.ss.android.vc.mvpBase.MvpView
import com.ss.android.vc.net.call.GetMeetingAISummaryCall
import meeting.MeetingSession

interface MyAIMeetingView : MvpView {

    fun isMyAiEnabled(): Boolean

    fun startAiSummary()

    fun setAiSummaryShow(isShow: Boolean)

    fun isChatVisible(): Boolean

    fun isAiSummaryRunning(): Boolean

    /**
     * Nullable, so callers must handle the case where no time is available rather than assume
     * zero.
     */
    fun getLastSummaryTime(): Long?

    fun showAiActionMenu(itemView: View)

    fun refreshAiSummary()

    fun hideSummaryCard()

    fun showSubtitleSettingsPopup(anchor: View)

    fun hideMyAIUIPop()

    fun showTooltip(itemView: View)

    fun getSummaryData(): MeetingAISummaryData

    fun updateTranscribeStatus(status: InMeetingData.TranscribeStatusData.Status)

    fun isMyAIShowing(): Boolean

    fun isTranscribing(): Boolean

    fun isPanelVisible(): Boolean

    fun setSubtitleOn(isOn: Boolean)

    fun isSubtitleOn(): Boolean

    fun showNotice(vcNotice: VCNotice)

    fun openMyAiPage(openFrom: String)

    fun updateRecordingStatus(recordingStatus: InMeetingData.RecordMeetingData.RecordingStatus)

    /**
     * The return type matches the argument of ViewDelegate.showPendingTip, so this result can be
     * handed to the delegate unchanged.
     */
    fun getPendingTipInfo(): Pair<Pair<String, Long>, Boolean>

    fun hideSubWindows()

    /**
     * The outer Boolean is paired with a string and an i18n key record;
     * MyAIPanelPresenter.getTipInfo returns the same shape.
     */
    fun getTipInfo(): Pair<Boolean, Pair<String, VcI18nKeyInfo>>

    fun showSubtitleCard()

    fun showQuickActionMenu(itemView: View)

    fun isSummaryInProgress(): Boolean

    fun showSummaryPopup(anchor: View?)

    fun dismissMenu()

    fun hideAllPopups()

    fun onQuickActionClick(actionType: ActionType, actionId: String, speaker: InMeetingData.Speaker?)

    fun updateParticipantRole(role: ParticipantMeetingRole)

    fun onParticipantChanged(participant: Participant)

    fun isMeetingRecording(): Boolean

    fun setShowTip(isOn: Boolean)

    /**
     * Callers that omit the argument get forceUpdate = false.
     */
    fun checkRequestAISummaryAndNotifyStatusBar(forceUpdate: Boolean = false)

    fun onSummaryFinished()

    fun clearPendingTips()

    fun showNoticeTip(vcNotice: VCNotice, isToolTip: Boolean)

    fun refreshPanel()

    fun showRecordPopup(anchorView: View)

    fun isSpeakerSummaryEnabled(): Boolean

    fun isSummaryShowing(): Boolean

    fun onTranscribeStart()

    fun setTitle(title: String)

    interface ViewDelegate : MvpBaseModel {
        fun dismissAllPopups()

        fun showAiActionMenu(itemView: View)

        // Both the previous and the new data may be null, so implementations must cope with a
        // first update and with a cleared summary. fromPush and fromActionType tell the two
        // sources of an update apart.
        fun onSummaryUpdated(
                lastData: MeetingAISummaryData?,
                data: MeetingAISummaryData?,
                fromPush: Boolean,
                fromActionType: GetMeetingAISummaryCall.Companion.ActionType
        )

        // fromAI defaults to true, so a call without it is treated as coming from the AI side.
        fun doChangeSubtitleOnOff(isOn: Boolean, fromAI: Boolean = true)

        fun getVideoChatSetting(): VideoChatSetting

        fun showSubtitleSettingsPopup(anchor: View)

        fun showLoading(timeout: Int)

        fun showTooltip(itemView: View)

        fun updateMyAIEntry(isListening: Boolean, needShowNewMyAISummary: Boolean, forceUpdate: Boolean)

        fun isPanelShowing(): Boolean

        fun hideLoading()

        fun showSummaryGuide()

        fun showUpgradeDialog(openFrom: String, upgradeFeature: UpgradeFeature)

        fun isTipShowing(): Boolean

        fun hideSummaryGuide()

        fun openSubtitleHistory(fromAI: Boolean = true)

        fun getPanelRepo(): PanelRepo

        fun showSummaryData(data: MeetingAISummaryData)

        fun showQuickActionMenu(itemView: View)

        fun showSummaryPopup(anchor: View?)

        fun hideAllPopups()

        fun closePanel()

        fun isRecording(): Boolean

        fun showPendingTip(tipInfo: Pair<Pair<String, Long>, Boolean>)

        fun showSummaryRequest(request: ByteviewUser)

        fun onParticipantChanged(participant: Participant)

        fun onMessageIdChanged(originId: String, dstId: String)

        fun onSummaryFinished()

        fun isSummaryButtonVisible(): Boolean

        fun refreshPanel()

        // With no arguments this means fromToolBar = true and popupType = 0.
        fun onClickMyAISummaryMeetingButton(fromToolBar: Boolean = true, popupType: Int = 0)

        fun openPanel()

        fun isSummaryShowing(): Boolean

        fun onTranscribeStart()

        fun isSubtitleShowing(): Boolean

        fun isMyAIEntryVisible(): Boolean

        fun hideTip()

        fun showTip()

        fun resetSummaryState()
    }

    /** The presenter side of the meeting's MyAI: what the panel presenter does besides its own contract. */
    interface MyAIMeetingPresenter {
        fun hasMeetingAI(): Boolean
        val videoSetting: VideoChatSetting?
        fun showSubtitleSettingsPopup(anchor: View)
        fun setTimeout(timeout: Int)
        fun onSummaryUpdated(lastData: MeetingAISummaryData?, data: MeetingAISummaryData?, fromPush: Boolean, fromActionType: GetMeetingAISummaryCall.Companion.ActionType)
        fun onListeningChanged(isListening: Boolean, needShowNewMyAISummary: Boolean, forceUpdate: Boolean)
        fun showSummaryPopup(anchor: View)
        fun showAiActionMenu(itemView: View)
        val isLoading: Boolean
        fun hideLoading()
        fun isSummaryAvailable(): Boolean
        fun onTimeout()
        fun onRetry()
        fun setSubtitleOnOff(isOn: Boolean, fromAI: Boolean)
        fun onCloseSubtitle()
        fun resetSummary()
        fun resetPanel()
        val isMyAIEnabledByUser: Boolean
        fun isMyAiAvailable(): Boolean
        fun showSummaryData(data: MeetingAISummaryData?)
        val summaryId: String?
        fun setAutoOpen(autoOpen: Boolean, updateUserSetting: Boolean)
        fun isWaiting(): Boolean
        fun isSpeakerSummaryOn(): Boolean
        val myAIParticipant: Participant?
        fun onRequestReceived(request: ByteviewUser?)
        fun onParticipantChanged(participant: Participant)
        fun onOriginChanged(originId: String?, dstId: String?)
        fun onTranscribeStart()
        fun onTranscribeStop()
        fun onMeetingEnd()
        fun isSubtitleOn(): Boolean
        fun onPanelDismissed()
        val myAIState: Int
        fun showQuickActionMenu(itemView: View)
        fun showMoreActionMenu(itemView: View)
        fun openUpgradePage(openFrom: String, upgradeFeature: UpgradeFeature)
        fun openSubtitleHistory(fromAI: Boolean)
        val panelRepo: PanelRepo?
        val currentParticipant: Participant?
        fun showPopupAt(fromToolBar: Boolean, popupType: Int)
        fun isPanelShowing(): Boolean
        fun showSubtitlePanel()
        fun onBackPressed()
        val vcActionService: MeetingSession
        fun isAiSummaryRunning(): Boolean
        fun hideAllPopups()
        fun showTipInfo(tipInfo: Pair<Pair<String, Long>, Boolean>)
    }
}
