/*
 * Helpers of the inline AI panel: ids, masked logging of content, strings with MyAI's name, and
 * panel prompts made from quick actions and recent prompts.
 */
package inlineaiutil

import com.bytedance.lark.pb.email.client.v1.QuickAction
import com.larksuite.framework.utils.ICUUtils
import com.ss.android.lark.inline.ai.api.ui.Prompt
import com.ss.android.lark.myai.MyAIModule
import com.ss.android.lark.pb.office_ai_inline.HistoryAction
import com.ss.android.lark.utils.UIHelper
import java.util.UUID

object AIContentUtils {
    fun generateGlobalId(): String = UUID.randomUUID().toString()

    /** Logs only the length of the content, never the text. */
    fun maskContent(content: String?): String = "len=${content?.length ?: 0}"

    /** A string whose {{aiName}} is MyAI's nickname. */
    fun getString(resId: Int): String = ICUUtils.icuFormat(UIHelper.getString(resId), "aiName", MyAIModule.getInstance().getMyAIService().getAiNickname().value)

    fun quickActionToPrompt(action: QuickAction): Prompt = Prompt(action.id.toString(), "quick_action", action.name, QuickActionUtils.getPrefix(action))

    fun historyActionToPrompt(action: HistoryAction): Prompt = Prompt(action.mid, "history_prompt", action.prompt, action.prompt)
}
