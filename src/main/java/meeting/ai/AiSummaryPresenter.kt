/*
 * Sits between AiSummaryControl and the rest of the meeting UI. As the control's listener, it
 * forwards summary updates, refreshes, tip changes, taps, display-mode changes and transforms to
 * the view control. As AiSummaryStateApi, it delegates every query and action to AiSummaryRouter.
 * bindControlListener must run before the control's callbacks can reach this presenter.
 */
package meeting.ai

import com.ss.android.vc.entity.MeetingAISummaryData
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.framework.meeting.DisplayMode
import com.ss.android.vc.meeting.module.mvp.BaseMeetingPresenter
import com.ss.android.vc.net.call.GetMeetingAISummaryCall

import kotlin.Pair

class AiSummaryPresenter(control: AiSummaryControl, viewControl: AiSummaryViewControl?, router: AiSummaryRouter)
    : BaseMeetingPresenter<AiSummaryControl, AiSummaryViewControl, AiSummaryRouter>(control, viewControl, router), AiSummaryPresenterContract, AiSummaryControlListener, AiSummaryStateApi {
    private val router = router
    private val tag = "MyAISummaryPresenter"

    override fun clearSummary() {
        router?.clearSummary()
    }

    /**
     * Comes from the My AI view through the router, not from the control's stored copy.
     */
    override fun getSummaryData(): MeetingAISummaryData? {
        return router?.getSummaryData()
    }

    /**
     * Ends with AiSummaryControl setting both expansion flags, so isExpandable then returns true.
     */
    override fun enableExpand() {
        router.enableExpand()
    }

    override fun hasSummary(): Boolean {
        return router.hasSummary()
    }

    override fun onSummaryUpdated(
        lastData: MeetingAISummaryData?,
        data: MeetingAISummaryData?,
        fromPush: Boolean,
        fromActionType: GetMeetingAISummaryCall.Companion.ActionType
    ) {
        // Forwarded unchanged, including a null data that the control chose not to store.
        viewControl?.onSummaryUpdated(lastData, data, fromPush, fromActionType)
    }

    override fun hasSubtitle(): Boolean {
        // A null anywhere along the router chain yields false.
        return router?.hasSubtitle() == true
    }

    override fun onSummaryRefresh() {
        viewControl?.refreshSummary()
    }

    override fun onCtaTipChanged(tipInfo: Pair<Pair<String, Long>, Boolean>) {
        viewControl?.updateCtaTip(tipInfo)
    }

    override fun isExpandable(): Boolean {
        // Round trip: the router gets AiSummaryControl from the root control, and that control's
        // isExpandable does the gate and flag check. The result is false if no such control is
        // returned.
        return router.isExpandable()
    }

    override fun onDisplayModeChange(
        src: DisplayMode,
        dst: DisplayMode
    ) {
        viewControl?.onDisplayModeChange(src, dst)
    }

    override fun onTransform(src: Int, dst: Int, event: Int) {
        viewControl?.onTransform(src, dst, event)
    }

    override fun resetAi() {
        router?.resetAi()
    }

    override fun getAiCtaTips(): Pair<Pair<String, Long>, Boolean>? {
        return router.getAiCtaTips()
    }

    override fun isAiOpen(): Boolean {
        return router?.isAiOpen() == true
    }

    override fun isAiEnabled(): Boolean {
        return router?.isAiEnabled() == true
    }

    override fun isPanelOpen(): Boolean {
        return router?.isPanelOpen() == true
    }

    override fun setCtaTipVisible(showCtaTip: Boolean) {
        router?.setCtaTipVisible(showCtaTip)
    }

    override fun onSummaryTapped() {
        viewControl?.onSummaryTapped()
    }

    override fun bindControlListener() {
        // Registers this presenter as the listener that AiSummaryControl reads through
        // _getControlListener.
        control?.initControlListener(this)
    }

    override fun getTAG(): String {
        return tag
    }

    override fun getVideoChat(): VideoChat? {
        // Reads the meeting's video chat from the control's meeting service; the result may be
        // null.
        return control.meetingService.getVideoChat()
    }

    override fun stopSummary() {
        router?.stopSummary()
    }

    override fun openAiPanel() {
        router.openAiPanel()
    }
}
