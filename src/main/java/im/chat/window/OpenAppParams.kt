/*
 * Parameters a plugin receives on attach: the chat, app id and OpenApp, plus p2pChatter and
 * createTime, both nullable.
 */
package im.chat.window

import com.ss.android.lark.biz.im.api.OpenApp
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.entity.chatter.ChatChatter

interface OpenAppParams {
    val chat: Chat

    val appId: String
    val openApp: OpenApp
    val p2pChatter: ChatChatter?
    val createTime: Long?
}
