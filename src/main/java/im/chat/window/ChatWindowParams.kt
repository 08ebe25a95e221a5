/*
 * Open holder that fixes, at construction, the host fragment and chat, plus a keyboard and chatter
 * that may be null.
 */
package im.chat.window

import androidx.fragment.app.Fragment
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.entity.chatter.ChatChatter
import com.ss.android.lark.keyboard.Keyboard

open class ChatWindowParams(
        val host: Fragment,
        val keyboard: Keyboard?,
        val chat: Chat,
        val chatter: ChatChatter?
)
