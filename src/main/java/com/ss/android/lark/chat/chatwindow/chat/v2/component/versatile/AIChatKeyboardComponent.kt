/*
 * The MyAI chat keyboard: sends to the chat, moving the message list with it; scenes when enabled.
 */
package com.ss.android.lark.chat.chatwindow.chat.v2.component.versatile

import chatloader.ChatComponent
import com.ss.android.lark.chat.chatwindow.biz.component.keyboard.coordinate.MessageListAnimationContainer
import controller.ChatController
class AIChatKeyboardComponent(val messageListContainer: MessageListAnimationContainer, val pushHandler: ChatController, val chatId: String?, val isSceneEnable: Boolean, val keyboardHint: String?) : ChatComponent() {
    override val name = keyboardHint ?: "ai_keyboard"
}
