/*
 * Adds a StopGenerateComponent as a view in the float area at the bottom of the message list. It
 * uses the same container id as StopGenerateBottomLoader.
 */
package com.ss.android.lark.myai.loaders

import chatloader.ChatLoader
import com.ss.android.lark.app.R
import com.ss.android.lark.myai.component.stopgenerate.StopGenerateComponent
import loadercontext.LoaderContext

class StopGenerateLoader : ChatLoader {
    override fun load(context: LoaderContext) {
        context.container.addViewComponent(
            R.id.chat_message_list_bottom_float,
            StopGenerateComponent(),
            false
        )
    }
}
