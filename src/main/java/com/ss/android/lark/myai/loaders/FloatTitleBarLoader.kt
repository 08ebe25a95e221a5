/*
 * Places a FloatTitleBarComponent in the floating title bar container. This is a different
 * container id from the one TitleBarLoader uses.
 */
package com.ss.android.lark.myai.loaders

import chatloader.ChatLoader
import com.ss.android.lark.app.R
import com.ss.android.lark.chat.chatwindow.biz.component.titlebar.FloatTitleBarComponent
import loadercontext.LoaderContext

class FloatTitleBarLoader : ChatLoader {
    override fun load(context: LoaderContext) {
        context.container.addViewComponent(
            R.id.chat_titlebar_float_container,
            FloatTitleBarComponent(),
            false
        )
    }
}
