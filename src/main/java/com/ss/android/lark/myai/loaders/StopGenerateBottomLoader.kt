/*
 * Adds a StopGenerateComponent into the bottom float container of the message list. The component
 * type and container id match those used by StopGenerateLoader.
 */
package com.ss.android.lark.myai.loaders

import chatloader.ChatLoader
import com.ss.android.lark.app.R
import com.ss.android.lark.myai.component.stopgenerate.StopGenerateComponent
import loadercontext.LoaderContext

class StopGenerateBottomLoader : ChatLoader {
    override fun load(context: LoaderContext) {
        context.container.addViewComponent(
            R.id.chat_message_list_bottom_float,
            StopGenerateComponent(),
            false
        )
    }
}
