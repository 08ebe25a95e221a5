/*
 * The MyAI tools bar, in a MyAI thread or the main chat.
 */
package com.ss.android.lark.chat.chatwindow.chat.v2.component.banner

import chatloader.ChatComponent

class MyAIToolComponent(val isMyAIThread: Boolean) : ChatComponent() {
    override val name = if (isMyAIThread) "myai_tools_thread" else "myai_tools"
}
