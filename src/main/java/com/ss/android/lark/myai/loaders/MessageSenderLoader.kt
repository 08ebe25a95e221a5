/*
 * Adds a MessageSenderComponent as a component without a view slot, built from the
 * ChatAppContainer given at construction. Each load creates a new component.
 */
package com.ss.android.lark.myai.loaders

import chatloader.ChatLoader
import com.ss.android.lark.chat.chatwindow.chat.v2.component.messagesender.MessageSenderComponent
import com.ss.android.lark.chat.chatwindow.chat.v2.push.ChatAppContainer
import loadercontext.LoaderContext

class MessageSenderLoader(
    private val chatAppContainer: ChatAppContainer
) : ChatLoader {
    override fun load(context: LoaderContext) {
        context.container.addComponent(MessageSenderComponent(chatAppContainer))
    }
}
