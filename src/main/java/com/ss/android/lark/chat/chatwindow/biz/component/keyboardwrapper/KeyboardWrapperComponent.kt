/*
 * Groups the chat window's three keyboards as the IKeyboardWrapper service.
 */
package com.ss.android.lark.chat.chatwindow.biz.component.keyboardwrapper

import android.app.Activity
import chatloader.ChatComponent

/**
 * Exposes its three keyboard components as one list for the IKeyboardWrapper service.
 */
class KeyboardWrapperComponent(
    val activity: Activity,
    val keyboard: ChatComponent,
    val funcKeyboard: ChatComponent,
    val threadKeyboard: ChatComponent,
) : ChatComponent(), IKeyboardWrapper {
    override val name = "keyboard_wrapper"
    /**
     * Built anew on each read, always in the order main, function, thread.
     */
    override val keyboards: List<ChatComponent> get() = listOf(keyboard, funcKeyboard, threadKeyboard)
}
