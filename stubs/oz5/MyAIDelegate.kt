/*
 * Stand-in for the AI chat SDK's meeting delegate contract: the meeting's quick actions, chat
 * visibility, identity and summary setting, as the chat asks for them.
 */
package oz5

import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.MyAIQuickActionConfig
import control.MeetingControl

interface MyAIDelegate {
    fun getQuickActions(): List<MyAIQuickActionConfig>

    fun isChatVisible(): Boolean

    fun executeQuickAction(actionConfig: MyAIQuickActionConfig, speaker: InMeetingData.Speaker?)

    fun updateQuickActions(configs: List<MyAIQuickActionConfig>)

    val meetingId: String

    val meetingControl: MeetingControl?

    fun isSummaryEnabled(): Boolean
}
