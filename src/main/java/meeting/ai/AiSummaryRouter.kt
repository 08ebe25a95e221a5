/*
 * Answers AiSummaryStateApi by looking up sibling modules on the root control: the My AI view, the
 * realtime subtitle view, the panel state provider, the summary control and the panel container.
 * Boolean queries compare with true or default to false, so a missing module reads as false. An
 * action does nothing when its target is absent.
 */
package meeting.ai

import com.ss.android.vc.entity.MeetingAISummaryData
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VcRootViewControl
import com.ss.android.vc.meeting.module.mvp.BaseMvpRouter

/**
 * AI文字总结辅助层，用于获取AI文字总结其他模块的数据，例如AI面板、字幕等
 */
class AiSummaryRouter(rootControl: MeetingRootControl, rootViewControl: VcRootViewControl) :
    BaseMvpRouter(rootControl, rootViewControl), AiSummaryStateApi {

    override fun isAiOpen(): Boolean {
        return rootControl?.getMyAiView()?.isMyAiEnabled() == true
    }

    override fun clearSummary() {
        rootControl?.getMyAiView()?.hideSummaryCard()
    }

    override fun getSummaryData(): MeetingAISummaryData? {
        return rootControl?.getMyAiView()?.getSummaryData()
    }

    override fun enableExpand() {
        // Setting both flags makes isExpandable true whether or not the feature gate is on.
        rootControl.getAiSummaryControl()?.setManualExpanded(true)
        rootControl.getAiSummaryControl()?.setAlreadyExpanded(true)
    }

    override fun hasSummary(): Boolean {
        // Answered by the My AI view's transcribing state.
        return rootControl.getMyAiView()?.isTranscribing() == true
    }

    override fun hasSubtitle(): Boolean {
        return rootControl?.getRealtimeSubtitleView()?.isSubtitleAllowed() == true
    }

    override fun resetAi() {
        rootControl.getMyAiView()?.hideAllPopups()
    }

    override fun getAiCtaTips(): Pair<Pair<String, Long>, Boolean>? {
        return rootControl?.getMyAiView()?.getPendingTipInfo()
    }

    override fun isAiEnabled(): Boolean {
        // Answered by whether the My AI view reports a summary in progress.
        return rootControl.getMyAiView()?.isSummaryInProgress() == true
    }

    override fun stopSummary() {
        rootControl?.getMyAiView()?.dismissMenu()
    }

    override fun isPanelOpen(): Boolean {
        // The provider returned by the root control decides; AiCombineControl, for example,
        // reports open for any nonzero selected position.
        return rootControl.getAiPanelStateProvider()?.isPanelOpen() == true
    }

    override fun openAiPanel() {
        // Opens the My AI page with the fixed source tag "click_ai_panel".
        rootControl.getMyAiView()?.openMyAiPage("click_ai_panel")
    }

    override fun isExpandable(): Boolean {
        // Returns false when the root control returns no summary control.
        return rootControl.getAiSummaryControl()?.isExpandable() ?: false
    }

    override fun setCtaTipVisible(showCtaTip: Boolean) {
        // Gets or creates the AiPanelContainer view and passes the tip visibility on to it.
        rootViewControl.getOrCreateView(AiPanelContainer::class.java, true)?.setCtaTipVisible(showCtaTip)
    }

    companion object
}
