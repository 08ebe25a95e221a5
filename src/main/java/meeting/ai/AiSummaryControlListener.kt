/*
 * Callbacks from AiSummaryControl to its presenter. Updates, refreshes, tip changes, taps,
 * display-mode changes and transforms are pushed through here. The two getters are pulled by the
 * control when its presenter is created.
 */
package meeting.ai

import com.ss.android.vc.entity.MeetingAISummaryData
import com.ss.android.vc.meeting.framework.meeting.DisplayMode
import com.ss.android.vc.mvpBase.MvpBaseModel
import com.ss.android.vc.net.call.GetMeetingAISummaryCall

import kotlin.Pair

/**
 * AI文字总结数据层的回调
 */
interface AiSummaryControlListener : MvpBaseModel {

    /**
     * Read once in AiSummaryControl.onPresenterCreate to seed its lastSummaryData.
     */
    fun getSummaryData(): MeetingAISummaryData?
    fun onSummaryUpdated(
        lastData: MeetingAISummaryData?,
        data: MeetingAISummaryData?,
        fromPush: Boolean,
        fromActionType: GetMeetingAISummaryCall.Companion.ActionType
    )

    /**
     * Also read when the presenter is created, to turn on either expansion flag that is still
     * false.
     */
    fun hasSubtitle(): Boolean
    fun onSummaryRefresh()
    fun onCtaTipChanged(tipInfo: Pair<Pair<String, Long>, Boolean>)
    fun onDisplayModeChange(
        src: DisplayMode,
        dst: DisplayMode
    )
    fun onTransform(src: Int, dst: Int, event: Int)
    fun onSummaryTapped()
}
