/*
 * Stand-in for the AI chat SDK's chat target: the id of what the chat is about and its kind
 * (for example a meeting id with "MEETING").
 */
package ae4

data class ChatTarget(val id: String?, val type: String)
