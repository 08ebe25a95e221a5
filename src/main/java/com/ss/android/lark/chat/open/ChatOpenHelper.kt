/*
 * Adds the common chat window parts into their slots: keyboards, the keyboard extension, the
 * message list and the title bar, each built from its params.
 */
package com.ss.android.lark.chat.open

import chatheader.ChatHeaderOptions
import chatloader.ChatComponent
import com.ss.android.lark.biz.im.api.MessageListParams
import com.ss.android.lark.chat.chatwindow.chat.v2.push.ChatAppContainer
import keyboardextend.KeyboardExtendParams
import keyboardparams.KeyboardParams
import loadercontext.ComponentContainer

/**
 * Each builder adds a placeholder component, carrying only a name, into the given slot of the
 * container. The name joins a kind and the chat id; when a params chatBundle is null the template
 * prints null, for example keyboard:null.
 */
object ChatOpenHelper {
    private class Part(override val name: String) : ChatComponent()

    /**
     * The component is added first and then returned, so callers get the same instance the
     * container holds.
     */
    private fun add(container: ComponentContainer, slotId: Int, name: String) = Part(name).also { container.addViewComponent(slotId, it, false) }

    fun createKeyboard(container: ComponentContainer, slotId: Int, params: KeyboardParams): ChatComponent =
        add(container, slotId, "keyboard:${params.chatBundle?.chatId}")

    fun createFuncKeyboard(container: ComponentContainer, slotId: Int): ChatComponent = add(container, slotId, "func_keyboard")

    fun createThreadKeyboard(container: ComponentContainer, slotId: Int): ChatComponent = add(container, slotId, "thread_keyboard")

    fun addKeyboardExtend(container: ComponentContainer, slotId: Int, params: KeyboardExtendParams) {
        add(container, slotId, "keyboard_extend:${params.chatBundle?.chatId}")
    }

    fun addMessageList(container: ComponentContainer, slotId: Int, params: MessageListParams) {
        add(container, slotId, "messages:${params.chatBundle?.chatId}")
    }

    /**
     * Unlike the params-based builders, this one reads chatBundle without a null check, so options
     * must carry a chatBundle.
     */
    fun addTitleBar(chatAppContainer: ChatAppContainer, container: ComponentContainer, slotId: Int, options: ChatHeaderOptions) {
        add(container, slotId, "title:${options.chatBundle.chatId}")
    }
}
