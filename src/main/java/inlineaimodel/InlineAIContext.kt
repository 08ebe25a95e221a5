/*
 * What an inline AI conversation works on: the editor content and the range it replaces, whether
 * the mail is a reply and its quoted history, the selected text, whether results show in a preview
 * instead of the editor, the scenario for reports, and the draft (thread and receivers).
 */
package inlineaimodel

import com.ss.android.lark.mail.impl.entity.MailAddress

data class InlineAIContext(
    val content: String,
    val isReply: Boolean,
    val quoteContent: String,
    val range: Int,
    val selectedText: String,
    val isPreviewMode: Boolean,
    val scenario: String,
    val draft: Draft?,
) {
    data class Draft(val threadId: String?, val receivers: List<MailAddress?>?)
}
