/*
 * The inline AI panel's state. The view model writes the constructor's fields; the panel reads the
 * same values under its own names (currentTaskIndex, tasks, lastPush, ...) and the values derived
 * from them: preview mode, the discard confirmation, the report extras and the panel refresh key,
 * which the recent prompts the view model fetched also change.
 */
package inlineaimodel

import com.bytedance.lark.pb.email.client.v1.MailAITaskStatusPushResponse
import com.larksuite.arch.jack.ValueHolder
import com.ss.android.lark.mail.impl.compose.inlineai.entity.InlineAITaskStatus
import com.ss.android.lark.pb.office_ai_inline.HistoryAction

data class InlineAIState(
    val status: InlineAITaskStatus,
    val globalId: String,
    val currentSessionID: String,
    val currentGroupIndex: Int,
    val taskGroups: ArrayList<InlineAITask>,
    val context: InlineAIContext,
    val hasContent: Boolean,
    val latestPush: MailAITaskStatusPushResponse?,
    val panelState: InlineAIPanelState,
    val userInputText: String,
    val lastContent: ValueHolder<String?>?,
    val historySubPanelVisible: Boolean,
    val conversationData: ConversationData = ConversationData(),
    val recentPrompts: List<HistoryAction> = emptyList(),
) {
    /** Kept across states of one conversation: the panel's height. */
    class ConversationData {
        var panelHeight = 0
    }

    fun currentTask(): InlineAITask? = taskGroups.getOrNull(currentGroupIndex)

    val currentTask: InlineAITask? get() = currentTask()
    val currentTaskIndex: Int get() = currentGroupIndex
    val tasks: List<InlineAITask> get() = taskGroups
    val inlineAIContext: InlineAIContext get() = context
    val lastPush: MailAITaskStatusPushResponse? get() = latestPush
    val userInput: String get() = userInputText
    val isHistorySubPanelShowing: Boolean get() = historySubPanelVisible
    val isPreviewMode: Boolean get() = context.isPreviewMode
    val realScenario: String get() = context.scenario
    val needDiscardConfirm: Boolean get() = isPreviewMode && currentTask()?.fullContent?.isNotEmpty() == true
    val reportExtra: Map<String, String> get() = mapOf("global_id" to globalId, "session_id" to currentSessionID)
    val refreshPanel: List<Any?> get() = listOf(panelState, userInputText, historySubPanelVisible, taskGroups.size, recentPrompts)
}
