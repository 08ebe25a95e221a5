/*
 * One round of the inline AI conversation: the action or prompt sent, the content it works on and
 * the answer streamed back. The panel reads the same fields under its own names (content,
 * userPrompt, feedbackChoice, taskId, responseId).
 */
package inlineaimodel

import com.bytedance.lark.pb.email.client.v1.PromptActionType
import com.bytedance.lark.pb.email.client.v1.QuickAction
import com.ss.android.lark.mail.impl.compose.inlineai.entity.FeedBackChoice
import com.ss.android.lark.mail.userscope.utils.UserServiceContainer
import java.util.UUID

class InlineAITask(
    val taskID: String,
    val quickAction: QuickAction?,
    val userInput: String,
    val originContent: String?,
    val actionType: PromptActionType,
    val cmd: String,
) {
    var fullContent = ""
    var seqID: Long? = null
    var aiMessageId: String? = null
    var feedBack = FeedBackChoice.Unselected

    val content: String get() = fullContent
    val userPrompt: String get() = userInput
    val feedbackChoice: FeedBackChoice get() = feedBack
    val taskId: String get() = taskID
    val responseId: String? get() = aiMessageId

    override fun toString() = "InlineAITask(taskID=$taskID, action=${quickAction?.id}, type=$actionType)"

    companion object {
        /**
         * A quick action works on the current answer when there is one (adjusting it), else on
         * the selection; a typed prompt is the user's own.
         */
        fun create(
            userServiceCollections: UserServiceContainer,
            quickAction: QuickAction?,
            userInputText: String,
            currentContent: String?,
            allQuickActions: List<QuickAction>,
            context: InlineAIContext,
        ): InlineAITask = InlineAITask(
            taskID = UUID.randomUUID().toString(),
            quickAction = quickAction,
            userInput = userInputText,
            originContent = currentContent?.takeIf { it.isNotEmpty() } ?: context.selectedText,
            actionType = if (quickAction == null) PromptActionType.USER_PROMPT else PromptActionType.QUICK_ACTION,
            cmd = quickAction?.prompt ?: userInputText,
        )
    }
}
