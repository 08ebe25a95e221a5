/*
 * Picks quick actions by group, and builds what the inline AI panel shows for a state: the prompt
 * groups (top-level quick actions of the basic groups, drafting on a blank mail, and recent
 * prompts) before a task, or the result view with its operations once a task runs or has answered.
 */
package inlineaiutil

import android.view.View
import com.bytedance.lark.pb.email.client.v1.QuickAction
import com.ss.android.lark.inline.ai.api.ui.Operate
import com.ss.android.lark.inline.ai.api.ui.PromptGroup
import com.ss.android.lark.mail.impl.compose.inlineai.entity.InlineAIOperateType
import com.ss.android.lark.mail.impl.compose.inlineai.entity.InlineAITaskStatus
import com.ss.android.lark.mail.userscope.utils.UserServiceContainer
import com.ss.android.lark.pb.office_ai_inline.HistoryAction
import inlineaimodel.InlineAIState
import inlineaisdk.InlinePanel

object QuickActionFilter {
    private val PANEL_GROUPS = listOf(QuickAction.GroupType.BASIC, QuickAction.GroupType.TEMPLATE)

    fun filterByGroup(actions: List<QuickAction>, group: QuickAction.GroupType): List<QuickAction> = actions.filter { it.group_type == group }

    fun buildPanel(context: UserServiceContainer, state: InlineAIState, contentView: View, quickActions: List<QuickAction>, historyActions: List<HistoryAction>): InlinePanel {
        val task = state.currentTask()
        if (task == null) {
            // A child action opens under its parent, and drafting a whole mail is offered on a blank mail.
            val childGroups = quickActions.map { it.child_type }.toSet()
            val shown = if (state.hasContent) PANEL_GROUPS else PANEL_GROUPS + QuickAction.GroupType.DRAFT_MAIL
            val groups = arrayListOf(PromptGroup("", ArrayList(quickActions.filter { it.group_type in shown && it.group_type !in childGroups }.map { AIContentUtils.quickActionToPrompt(it) })))
            if (historyActions.isNotEmpty() && context.getAiSettings().isHistoryActionEnabled()) {
                groups.add(PromptGroup("recent", ArrayList(historyActions.take(5).map { AIContentUtils.historyActionToPrompt(it) })))
            }
            return InlinePanel(groups, null, state.userInputText, emptyList(), state.status)
        }
        val operates = if (state.status == InlineAITaskStatus.Running) emptyList() else {
            val types = if (state.isPreviewMode) listOf(InlineAIOperateType.Replace, InlineAIOperateType.InsertBelow) else listOf(InlineAIOperateType.Done)
            (types + listOf(InlineAIOperateType.Adjust, InlineAIOperateType.Retry, InlineAIOperateType.Quit)).map { Operate(it.name, it.name) }
        }
        return InlinePanel(emptyList(), contentView.takeIf { state.isPreviewMode }, state.userInputText, operates, state.status)
    }
}
