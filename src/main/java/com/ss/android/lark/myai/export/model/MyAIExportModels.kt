/*
 * Shapes of the chat mode lookups and the down-vote feedback the MyAI API takes.
 */
package com.ss.android.lark.myai.export.model

data class ChatModeState(val aiChatModeId: String, val available: Boolean)

data class DownVoteFeedbackParam(val messageId: String, val reasons: List<String>)

/** The context a MyAI chat runs in: host parameters and what the chat is about. */
data class ChatContext(val params: Map<String, String>, val target: ae4.ChatTarget)
