/*
 * Stand-in for the AI chat service: starts a meeting chat mode (a chat id per meeting) and opens
 * chats, keeping each opened chat in memory. The service can be switched off, when it answers a
 * chat-mode start with no parameters.
 */
package bu5

import android.app.Activity
import c56.ErrorInfo
import c56.ResultCallback
import com.ss.android.lark.myai.export.MyAIChatParams
import com.ss.android.vc.meeting.module.myai.mvp.InitMyAIParams

class FeedController {
    private val chatIds = LinkedHashMap<String, String>()
    private val chats = ArrayList<MyAIChat>()

    @Volatile
    var available: Boolean = true

    /** Starts (or finds) the chat mode of a meeting; a blank meeting id is an error. */
    fun initChatMode(meetingId: String?, callback: ResultCallback<InitMyAIParams>) {
        if (meetingId.isNullOrBlank()) {
            callback.onError(ErrorInfo(400, "no meeting"))
            return
        }
        if (!available) {
            callback.onSuccess(null)
            return
        }
        val chatId = synchronized(chatIds) { chatIds.getOrPut(meetingId) { "ai-chat-${chatIds.size + 1}" } }
        callback.onSuccess(InitMyAIParams(chatId, CHAT_TYPE_MEETING))
    }

    fun openMyAIChat(activity: Activity, params: MyAIChatParams): MyAIChat {
        val chat = MyAIChat(activity, params)
        synchronized(chats) { chats.add(chat) }
        return chat
    }

    fun getOpenedChats(): List<MyAIChat> = synchronized(chats) { ArrayList(chats) }

    fun reset() {
        synchronized(chatIds) { chatIds.clear() }
        synchronized(chats) { chats.clear() }
        available = true
    }

    companion object {
        const val CHAT_TYPE_MEETING = 2
    }
}
