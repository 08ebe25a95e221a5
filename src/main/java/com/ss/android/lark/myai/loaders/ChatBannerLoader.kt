/*
 * Places a new ChatBannerComponent in the banner container on each load. It needs no input, so
 * every call builds an identical component.
 */
package com.ss.android.lark.myai.loaders

import chatbanner.ChatBannerComponent
import chatloader.ChatLoader
import com.ss.android.lark.app.R
import loadercontext.LoaderContext

class ChatBannerLoader : ChatLoader {
    override fun load(context: LoaderContext) {
        context.container.addViewComponent(
            R.id.chat_banner_container,
            ChatBannerComponent(),
            false
        )
    }
}
