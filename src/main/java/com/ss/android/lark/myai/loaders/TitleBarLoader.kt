/*
 * Adds the chat title bar. It builds ChatHeaderOptions from the context and the view model's chat
 * bundle, lets the caller adjust them, and passes them with the ChatAppContainer to ChatOpenHelper
 * for the title bar container.
 */
package com.ss.android.lark.myai.loaders

import chatheader.ChatHeaderOptions
import chatloader.ChatLoader
import com.ss.android.lark.app.R
import com.ss.android.lark.biz.im.api.extension.chat_window.ChatWindowOpenViewModel
import com.ss.android.lark.chat.chatwindow.chat.v2.push.ChatAppContainer
import com.ss.android.lark.chat.open.ChatOpenHelper
import loadercontext.LoaderContext

class TitleBarLoader(
    private val chatAppContainer: ChatAppContainer,
    private val viewModel: ChatWindowOpenViewModel,
    private val paramsProcessor: (ChatHeaderOptions.Builder) -> Unit = {}
) : ChatLoader {
    override fun load(context: LoaderContext) {

        val builder = ChatHeaderOptions.Builder()
            .setActivity(context.activity)
            .setFragment(context.fragment)
            .setChatBundle(viewModel.getChatBundle())
        // The processor defaults to an empty lambda, so without one the header options keep only
        // the activity, fragment and chat bundle set above.
        paramsProcessor(builder)
        val builderParams = builder.build()
        ChatOpenHelper.addTitleBar(
            chatAppContainer, context.container, R.id.chat_titlebar_container, builderParams
        )
    }
}
