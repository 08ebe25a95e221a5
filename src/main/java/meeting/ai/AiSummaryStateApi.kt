/*
 * Summary state and actions that other classes need. AiSummaryRouter answers them by querying the
 * root control's AI modules, and AiSummaryPresenter delegates every one to that router.
 */
package meeting.ai

import com.ss.android.vc.entity.MeetingAISummaryData

import kotlin.Pair

/**
 * 需要在其他类中使用的信息
 */
interface AiSummaryStateApi {
    fun isAiOpen(): Boolean
    fun clearSummary()
    fun getSummaryData(): MeetingAISummaryData?
    fun enableExpand()
    fun hasSummary(): Boolean
    fun hasSubtitle(): Boolean
    fun resetAi()
    fun isAiEnabled(): Boolean
    fun stopSummary()
    fun openAiPanel()
    fun isPanelOpen(): Boolean
    fun getAiCtaTips(): Pair<Pair<String, Long>, Boolean>?
    fun isExpandable(): Boolean
    fun setCtaTipVisible(showCtaTip: Boolean)
}
