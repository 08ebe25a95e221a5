/*
 * Sends the messages written in the chat window.
 */
package com.ss.android.lark.chat.chatwindow.chat.v2.component.messagesender

import chatloader.ChatComponent
import com.ss.android.lark.chat.chatwindow.chat.v2.push.ChatAppContainer
class MessageSenderComponent(val chatAppContainer: ChatAppContainer) : ChatComponent() {
    override val name = "message_sender"
}
