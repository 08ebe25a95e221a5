/*
 * Operations the AI summary data layer offers its presenter. Refresh, tip and tap calls are passed
 * on to the bound listener. isExpandable and the two expansion setters hold the expand state. The
 * report methods send analytics events, and each one adds the stored summary and the current
 * expandability itself.
 */
package meeting.ai

import com.ss.android.vc.entity.MeetingAISummaryData
import com.ss.android.vc.mvpBase.MvpView
import com.ss.android.vc.net.call.GetMeetingAISummaryCall

import kotlin.Pair

interface AiSummaryControlApi : MvpView {
    fun onSummaryRefresh()
    fun onCtaTipChanged(tipInfo: Pair<Pair<String, Long>, Boolean>)
    /**
     * AiSummaryControl computes this from a feature gate and two expansion flags. Any one of them
     * can make the result true.
     */
    fun isExpandable(): Boolean

    fun setAlreadyExpanded(isAlreadyExpanded: Boolean)
    fun reportContent(
        pageType: String,
        action: String,
        isMyAIOpen: Boolean,
        contentType: String
    )
    fun onSummaryTapped()
    fun reportCta(
        pageType: String,
        action: String,
        isMyAIOpen: Boolean,
        aiCtaTips: Pair<Pair<String, Long>, Boolean>?
    )
    /**
     * When content is null, AiSummaryControl reports its last stored summary instead.
     */
    fun reportAction(
        action: String,
        isMyAIOpen: Boolean,
        duration: Long,
        content: MeetingAISummaryData?
    )
    fun onSummaryUpdated(
        lastData: MeetingAISummaryData?,
        data: MeetingAISummaryData?,
        fromPush: Boolean,
        fromActionType: GetMeetingAISummaryCall.Companion.ActionType
    )
    fun setManualExpanded(isManuallyExpand: Boolean)

    fun reportPageView(
        pageType: String,
        isMyAIOpen: Boolean
    )

    fun reportPanelSlide(
        panelFractionBefore: Float,
        panelFractionAfter: Float,
        panelHeight: Int,
        isMyAIOpen: Boolean
    )

}
