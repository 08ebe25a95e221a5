/*
 * What the inline AI panel shows: prompt groups before a task, else the result view and the
 * operations under it, with the input text and the task status.
 */
package inlineaisdk

import android.view.View
import com.ss.android.lark.inline.ai.api.ui.Operate
import com.ss.android.lark.inline.ai.api.ui.PromptGroup
import com.ss.android.lark.mail.impl.compose.inlineai.entity.InlineAITaskStatus

data class InlinePanel(
    val prompts: List<PromptGroup>,
    val contentView: View?,
    val inputText: String,
    val operates: List<Operate>,
    val status: InlineAITaskStatus,
)
