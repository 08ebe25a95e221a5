/*
 * Router that gives the MyAI presenter one-hop access to other meeting modules. Most calls go
 * through components hanging off rootControl, such as the summary API, realtime subtitle view,
 * bottom bar, full-screen video, status bar, transcription status, breakout room control,
 * recording control and AI stopper. The rest reach presenters found with
 * rootViewControl.findPresenter. Queries return false when any link in the chain is null. Members
 * that use rootControl!! throw if the root control is absent.
 */
package com.ss.android.vc.meeting.module.myai.mvp

import com.ss.android.vc.entity.MeetingAISummaryData
import com.ss.android.vc.lark.setting.VideoChatSetting
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VcRootViewControl
import com.ss.android.vc.meeting.module.bottombar.BottomBarView2
import com.ss.android.vc.meeting.module.mvp.BaseMvpRouter
import com.ss.android.vc.meeting.module.record.RecordingPresenter
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.SubtitleHostView
import com.ss.android.vc.meeting.module.topbar.TopBarPresenter
import com.ss.android.vc.meeting.module.topbar.statusbar.StatusBarPresenter
import com.ss.android.vc.module.inmeeting.controlpanel.repo.PanelRepo
import com.ss.android.vc.net.call.GetMeetingAISummaryCall

/**
 * rootControl and rootViewControl used below come from BaseMvpRouter, built from these two
 * arguments.
 */
class MyAIRouter(control: MeetingRootControl, viewControl: VcRootViewControl) :
    BaseMvpRouter(control, viewControl) {
    fun dispatchSummary(
        lastData: MeetingAISummaryData?,
        content: MeetingAISummaryData?,
        fromPush: Boolean,
        fromActionType: GetMeetingAISummaryCall.Companion.ActionType
    ) {
        rootControl?.aiSummaryApi?.onSummaryUpdated(lastData, content, fromPush, fromActionType)
    }

    fun dispatchSubtitleToggle(isOn: Boolean, fromAI: Boolean) {
        rootControl?.realtimeSubtitleView?.setSubtitleEnabled(isOn, fromAI)
    }

    val subtitleSetting: VideoChatSetting?
        get() {
            // Throws if rootControl is null, but returns null when there is no subtitle view.
            return rootControl!!.realtimeSubtitleView?.videoChatSetting
        }

    val isSubtitleListening: Boolean
        get() {
            return rootControl?.realtimeSubtitleView?.isSubtitleAvailable ?: false
        }

    fun closeMyAI() {
        rootControl!!.bottomBarView?.closeMyAi()
    }

    fun stopSubtitleTransfer() {
        rootControl?.realtimeSubtitleView?.onSubtitleStopped()
    }

    fun isFullscreenVideoActive(): Boolean {
        return rootControl!!.fullScreenVideoView?.isViewVisible() ?: false
    }

    /**
     * findPresenter is called with true and its result cast to a nullable StatusBarPresenter, so
     * this does nothing when none is found.
     */
    fun hideStatusBarPanel() {
        (rootViewControl.findPresenter(StatusBarPresenter::class.java, true) as StatusBarPresenter?)?.onTranscribeClicked()
    }

    fun updateStatusBarPanel() {
        (rootViewControl.findPresenter(StatusBarPresenter::class.java, true) as StatusBarPresenter?)?.refreshPanel()
    }

    fun dispatchMeetingState() {
        rootControl?.aiSummaryApi?.onSummaryTapped()
    }

    fun setSubtitleFromAI(fromAI: Boolean) {
        rootControl?.realtimeSubtitleView?.showSubtitleHistory(fromAI)
    }

    val panelRepo: PanelRepo?
        get() {
            return rootControl!!.bottomBarView?.panelRepo
        }

    fun updateSubtitleContent(content: MeetingAISummaryData?) {
        (rootViewControl.findPresenter(SubtitleHostView::class.java, true) as SubtitleHostView?)?.showAISummary(content)
    }

    fun isRecording(): Boolean {
        return rootControl?.recordingControl?.isRecordControlled() ?: false
    }

    fun isRecordingViewShowing(): Boolean {
        return (rootViewControl.findPresenter(RecordingPresenter::class.java, true) as RecordingPresenter?)?.isShowing() ?: false
    }

    fun updateStatusBar(listening: Boolean, needShowNewMyAISummary: Boolean, forceUpdate: Boolean) {
        // The third argument is always false here; only listening, needShowNewMyAISummary and
        // forceUpdate come from the caller.
        rootControl?.statusBarView?.updateMyAIStatus(listening, needShowNewMyAISummary, false, forceUpdate)
    }

    fun showTipInfo(tipInfo: kotlin.Pair<kotlin.Pair<String, Long>, Boolean>) {
        rootControl!!.aiSummaryApi?.onCtaTipChanged(tipInfo)
    }

    fun dismissRecordingTip() {
        (rootViewControl.findPresenter(BottomBarView2::class.java, true) as BottomBarView2?)?.showHostControls()
    }

    fun exitFullscreenVideo() {
        rootControl!!.fullScreenVideoView?.onRequestFullScreen()
    }

    fun stopMeetingAI() {
        rootControl!!.meetingAiStopper?.stop()
    }

    /**
     * True when transcription is either active or pending. For example, active=false and
     * pending=true gives true, and a null transcribeStatus gives false.
     */
    fun isTranscribing(): Boolean {
        return (rootControl?.transcribeStatus?.isTranscribingActive ?: false) || (rootControl?.transcribeStatus?.isTranscribePending ?: false)
    }

    val isBreakoutRoomActive: Boolean
        get() {
            // Reflects only whether the breakout room control is switching rooms; false without
            // that control.
            return (rootControl?.breakoutRoomControl?.isRoomSwitching() ?: false)
        }

    fun isSubtitleEnabled(): Boolean {
        val view = rootControl?.realtimeSubtitleView ?: return false
        return view.isSubtitleAvailable && !view.isSubtitleLoading
    }

    val isTopBarVisible: Boolean
        get() {
            // Unlike the other lookups this passes false to findPresenter; with no TopBarPresenter
            // found the property is false.
            val presenter = (rootViewControl.findPresenter(TopBarPresenter::class.java, false) as TopBarPresenter?) ?: return false
            return presenter.isInFocusMode
        }

}
