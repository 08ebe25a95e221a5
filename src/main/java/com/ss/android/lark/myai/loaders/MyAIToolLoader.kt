/*
 * Places a MyAIToolComponent in the MyAI tool container. It passes along the isMyAIThread flag
 * fixed when the loader was built, so every load uses the same value.
 */
package com.ss.android.lark.myai.loaders

import chatloader.ChatLoader
import com.ss.android.lark.app.R
import com.ss.android.lark.chat.chatwindow.chat.v2.component.banner.MyAIToolComponent
import loadercontext.LoaderContext

class MyAIToolLoader(private val isMyAIThread: Boolean) : ChatLoader {
    override fun load(context: LoaderContext) {
        context.container.addViewComponent(
            R.id.chat_my_ai_tool_container,
            MyAIToolComponent(isMyAIThread),
            false
        )
    }
}
