/*
 * The chat window's keyboards behind one service: the main, function and thread keyboards.
 */
package com.ss.android.lark.chat.chatwindow.biz.component.keyboardwrapper

import chatloader.ChatComponent

interface IKeyboardWrapper {
    val keyboards: List<ChatComponent>
}
