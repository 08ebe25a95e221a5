/*
 * Texts of a mail AI quick action: the prefix it puts into the input, its display name, and the
 * text shown as the user's message.
 */
package inlineaiutil

import com.bytedance.lark.pb.email.client.v1.QuickAction

object QuickActionUtils {
    /** A template-like action prefills the input with its name and a space; others add nothing. */
    fun getPrefix(action: QuickAction?): String = when (action?.group_type) {
        QuickAction.GroupType.TEMPLATE, QuickAction.GroupType.DRAFT_MAIL, QuickAction.GroupType.DRAFT_REPLY_CUSTOM -> "${action.name} "
        else -> ""
    }

    fun getDisplayName(action: QuickAction): String? = action.name

    fun getUserText(action: QuickAction): String? = action.name
}
