/*
 * Builds JSON tracking parameters for a chat and sends chat-main click events; the extra
 * parameters default to null.
 */
package im.chat.window

import com.ss.android.lark.chat.entity.chat.Chat
import org.json.JSONObject

interface ChatMainTracker {
    fun buildTrackParams(chat: Chat): JSONObject

    fun sendImChatMainClick(
            chat: Chat, click: String, target: String,
            extraParams: Map<String, Any>? = null)
}
