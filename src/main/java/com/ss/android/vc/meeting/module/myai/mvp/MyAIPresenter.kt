/*
 * Presenter for the MyAI panel and meeting views that answers each view call by passing it to one
 * of three collaborators given to the constructor. The control holds the AI and summary state and
 * the participant selection. The viewControl draws popups, menus and panel states. The router
 * reaches other meeting modules through the root control. Queries use safe calls and fall back to
 * false, 0, "" or null when a collaborator is missing, while the members that use control!! throw
 * instead. fetchChatTitle is the only asynchronous path, and every branch in it ends by invoking
 * the caller's callback.
 */
package com.ss.android.vc.meeting.module.myai.mvp

import android.view.View
import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.MeetingAISummaryData
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.VCNotice
import com.ss.android.vc.entity.VcI18nKeyInfo
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.response.UpgradeFeature
import com.ss.android.vc.lark.setting.VideoChatSetting
import com.ss.android.vc.meeting.module.mvp.BaseMeetingPresenter
import com.ss.android.vc.meeting.utils.ParticipantUtil
import com.ss.android.vc.module.inmeeting.controlpanel.repo.PanelRepo
import com.ss.android.vc.net.call.GetMeetingAISummaryCall
import call.state.CallEventBuilder
import kotlin.Pair
import meeting.MeetingSession
import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.vc.entity.VCError

/**
 * One instance implements both the panel and meeting presenter interfaces; control, viewControl
 * and router go to the base class through the constructor and are read back here as nullable
 * properties.
 */
class MyAIPresenter : BaseMeetingPresenter<MyAIControl, MyAIViewControl, MyAIRouter>,
    MyAIPanelView.MyAIPanelPresenter, MyAIMeetingView.MyAIMeetingPresenter {
    /**
     * Reads isCallType from the host helper; if meetingService has no hostHelper the result is
     * false.
     */
    override fun hasMeetingAI(): Boolean {
        return meetingService.hostHelper?.isCallType ?: false
    }

    override val videoSetting: VideoChatSetting?
        get() {
            return router?.subtitleSetting
        }

    override fun showSubtitleSettingsPopup(anchor: View) {
        viewControl?.showPanelAtWithPad(anchor, false)
    }

    override fun setTimeout(timeout: Int) {
        viewControl?.setTimeout(timeout)
    }

    override fun onSummaryUpdated(lastData: MeetingAISummaryData?, data: MeetingAISummaryData?, fromPush: Boolean, fromActionType: GetMeetingAISummaryCall.Companion.ActionType) {
        router?.dispatchSummary(lastData, data, fromPush, fromActionType)
    }

    /**
     * Uses control!!, so this throws NullPointerException when the control is absent instead of
     * dropping the event the way the ?. members do.
     */
    override
    fun onMyAiOpened() {
        control!!.onMyAiOpened()
    }

    override
    fun onMyAiClosed() {
        control!!.onMyAiClosed()
    }

    override
    /**
     * Steps run in a fixed order: status bar, then the view's listening flag, then conditional
     * work. For example, with isListening=false and the router reporting subtitles available,
     * dispatchMeetingState runs but onPanelReady is skipped.
     */
    fun onListeningChanged(isListening: Boolean, needShowNewMyAISummary: Boolean, forceUpdate: Boolean) {
        router?.updateStatusBar(isListening, needShowNewMyAISummary, forceUpdate)
        viewControl?.updateListening(isListening)
        // isSummaryAvailable reads the router's isSubtitleListening, so dispatchMeetingState
        // depends on realtime subtitle availability, not on the isListening argument.
        if (isSummaryAvailable()) {
            router?.dispatchMeetingState()
        }
        if (isListening) {
            viewControl?.onPanelReady()
        }
    }

    /**
     * Unlike isSummaryEnabled below, this getter dereferences control with !! and has no false
     * fallback.
     */
    override val isMyAiEnabled: Boolean
        get() {
            return control!!.isMyAiEnabled
        }

    override val isSummaryEnabled: Boolean
        get() {
            return control?.isSummaryEnabled() ?: false
        }

    override fun showSummaryPopup(anchor: View) {
        viewControl?.showSummaryPopup(anchor)
    }

    override fun showAiActionMenu(itemView: View) {
        viewControl?.showAiActionMenu(itemView)
    }

    override val isLoading: Boolean
        get() {
            return control?.isLoading() ?: false
        }

    override val notice: VCNotice?
        get() {
            return control?.notice
        }

    override
    fun isAiPanelVisible(): Boolean {
        return control?.isAiPanelVisible ?: false
    }

    override fun hideLoading() {
        router?.dismissRecordingTip()
    }

    override
    fun isSummaryAvailable(): Boolean {
        return router?.isSubtitleListening ?: false
    }

    override
    fun onTimeout() {
        viewControl?.onTimeout()
    }

    /**
     * showRetryState runs after resetPanelState, so the retry state is applied on top of the
     * freshly reset panel.
     */
    override fun onRetry() {
        viewControl?.onPanelReady()
        viewControl?.resetPanelState()
        viewControl?.showRetryState()
    }

    override
    fun setSubtitleOnOff(isOn: Boolean, fromAI: Boolean) {
        router?.dispatchSubtitleToggle(isOn, fromAI)
    }

    override
    fun onCloseSubtitle() {
        router?.stopMeetingAI()
    }

    /**
     * Not part of either view interface; fetchChatTitle uses it to decide whether a participant
     * name can be looked up at all.
     */
    fun isMeetingStarted(): Boolean {
        return meetingService.hostHelper?.isMeetingType ?: false
    }

    override fun isInMeeting(): Boolean {
        return router?.isFullscreenVideoActive() ?: false
    }

    override
    fun resetSummary() {
        router?.stopSubtitleTransfer()
    }

    override fun isSharing(): Boolean {
        return meetingService.hostHelper?.isCurrentUserHostOrCoHost ?: false
    }

    override fun isRecording(): Boolean {
        return router?.isRecording() ?: false
    }

    override
    fun resetPanel() {
        router?.closeMyAI()
    }

    override fun isPadLayout(): Boolean {
        return control!!.isPadLayout
    }

    override val isMyAIEnabledByUser: Boolean
        get() {
            return control?.isMyAIEnabledByUser ?: false
        }

    override fun isMyAiAvailable(): Boolean {
        return control!!.isMyAiAvailable
    }

    override
    /**
     * Passes true to checkRequestAiSummary on every panel refresh.
     */
    fun onPanelRefresh() {
        control?.checkRequestAiSummary(true)
    }

    override fun showSummaryData(data: MeetingAISummaryData?) {
        router?.updateSubtitleContent(data)
    }

    /**
     * Falls back to an empty string, not null, when control is absent or returns null.
     */
    override val chatTitle: String
        get() {
            return control?.getChatTitle() ?: ""
        }

    /**
     * Without meeting type the callback gets null at once; with meeting type and no selected
     * participant it also gets null. Only a selected participant leads to an asynchronous name
     * lookup.
     */
    override fun fetchChatTitle(callback: (String?) -> Unit) {
        if (isMeetingStarted()) {
            // control!! here throws if control is absent, before any callback runs.
            val participant = control!!.getSelectedParticipant()
            if (participant == null) {
                callback(null)
            } else {
                // The name is looked up by meetingId together with the participant's id, deviceId
                // and participantType; an error is reported to the caller as a null title.
                ParticipantUtil.getParticipantName(meetingId, participant.id, participant.deviceId, participant.participantType, object : IGetDataCallback<String?> {
                    override fun onError(error: VCError?) {
                        callback(null)
                    }

                    override fun onSuccess(title: String?) {
                        callback(title)
                    }
                })
            }
        } else {
            callback(null)
        }
    }

    /**
     * The outer pair holds a flag and an inner pair of a string and its i18n key info; the value
     * comes straight from control.
     */
    override val tipInfo: Pair<Boolean, Pair<String, VcI18nKeyInfo>>?
        get() {
            return control?.tipInfo
        }

    override val summaryId: String?
        get() {
            return control?.summaryId
        }

    override fun setSummaryOn(isOn: Boolean, openMyAI: Boolean) {
        control?.setSummaryOn(isOn, openMyAI)
    }

    override fun setAutoOpen(autoOpen: Boolean, updateUserSetting: Boolean) {
        control?.setAutoOpen(autoOpen, updateUserSetting)
    }

    override
    fun setOpenMyAi(openMyAI: Boolean) {
        control?.setOpenMyAi(openMyAI)
    }

    override
    fun isWaiting(): Boolean {
        return router?.isTranscribing() ?: false
    }

    override
    fun isSpeakerSummaryOn(): Boolean {
        return router?.isBreakoutRoomActive ?: false
    }

    /**
     * Resolved by the host helper as the host or, failing that, the earliest co-host; null when
     * there is no hostHelper.
     */
    override val myAIParticipant: Participant?
        get() {
            return meetingService.hostHelper?.findHostOrEarliestCoHost()
        }

    override fun onRequestReceived(request: ByteviewUser?) {
        viewControl?.onRequestReceived(request)
    }

    override fun onRequestHandled(accept: Boolean, requester: ByteviewUser?) {
        control!!.onRequestHandled(accept, requester)
    }

    override fun onParticipantChanged(participant: Participant) {
        viewControl?.onParticipantChanged(participant)
    }

    override fun onOriginChanged(originId: String?, dstId: String?) {
        viewControl?.onOriginChanged(originId, dstId)
    }

    override fun onTranscribeStart() {
        router?.updateStatusBarPanel()
    }

    override fun onTranscribeStop() {
        viewControl?.onTranscribeStopped()
    }

    override
    fun isHostView(): Boolean {
        return router?.isTopBarVisible ?: false
    }

    override
    fun onMeetingEnd() {
        router?.hideStatusBarPanel()
    }

    override fun isSubtitleEnabled(): Boolean {
       return router?.isSubtitleEnabled() ?: false
    }

    override fun isSubtitleOn(): Boolean {
        return viewControl?.isSubtitleOn() ?: false
    }

    override
    fun onPanelDismissed() {
        viewControl?.onPanelDismissed()
    }

    /**
     * 0 is returned when control is absent, so callers cannot tell that case from a
     * control-reported state of 0.
     */
    override val myAIState: Int
        get() {
            return control?.getMyAIState() ?: 0
        }

    override fun showQuickActionMenu(itemView: View) {
        viewControl?.showQuickActionMenu(itemView)
    }

    override fun showMoreActionMenu(itemView: View) {
        viewControl?.showMoreActionMenu(itemView)
    }

    override
    fun openUpgradePage(openFrom: String, upgradeFeature: UpgradeFeature) {
        viewControl?.openUpgradePage(openFrom, upgradeFeature)
    }

    override fun openSubtitleHistory(fromAI: Boolean) {
        router?.setSubtitleFromAI(fromAI)
    }

    override val panelRepo: PanelRepo?
        get() {
            return router?.panelRepo
        }

    /**
     * Reads self through two nested meetingModel levels; a null at either level gives null.
     */
    override val currentParticipant: Participant?
        get() {
            return meetingService.meetingModel?.meetingModel?.self
        }

    override fun showPopupAt(fromToolBar: Boolean, popupType: Int) {
        viewControl?.showPopupAt(fromToolBar, popupType)
    }

    override fun isPanelShowing(): Boolean {
        return router?.isRecordingViewShowing() ?: false
    }

    override fun openParticipantSummary(participant: Participant, openMyAI: Boolean) {
        control?.openParticipantSummary(participant, openMyAI)
    }

    override
    fun showSubtitlePanel() {
        viewControl?.showSubtitlePanel()
    }

    override fun isChatVisible(): Boolean {
        return meetingService.hostHelper?.isNoHostEnabled ?: false
    }

    override fun onBackPressed() {
        router?.exitFullscreenVideo()
    }

    /**
     * Returns the session with no null fallback, unlike participant and videoChat below.
     */
    override val vcActionService: MeetingSession
        get() {
            return meetingService.session
        }

    override fun isSummaryInProgress(): Boolean {
        return control?.isSummaryInProgress() ?: false
    }

    override fun isAiSummaryRunning(): Boolean {
        return control?.isAiSummaryRunning() ?: false
    }

    /**
     * Fixed tag string, the same on every read.
     */
    override fun getTAG(): String {
            return "VcMyAIPresenter"
        }

    override val participant: Participant?
        get() {
            return meetingService?.localParticipant
        }

    override val videoChat: VideoChat?
        get() {
            return meetingService?.videoChat
        }

    override fun hideAllPopups() {
        viewControl?.hideAllPopups()
    }

    override
    fun dismissMenu() {
        viewControl?.dismissPanel()
    }

    override
    /**
     * The nested pair is forwarded unchanged; the router hands it to the summary API as a CTA tip
     * change.
     */
    fun showTipInfo(tipInfo: kotlin.Pair<kotlin.Pair<String, Long>, Boolean>) {
        router?.showTipInfo(tipInfo)
    }

    override
    /**
     * Feeds the event builder to the meeting session; nothing happens when there is no session.
     */
    fun onArgsChanged(args: CallEventBuilder) {
        meetingService?.session?.handleEvent(args)
    }

    /**
     * Adds no setup of its own; all wiring happens in the base class.
     */
    constructor(control: MyAIControl, viewControl: MyAIViewControl, router: MyAIRouter) : super(control, viewControl, router) {

    }
}
