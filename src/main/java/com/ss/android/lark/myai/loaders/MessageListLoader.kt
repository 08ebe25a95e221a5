/*
 * Adds the message list. It builds MessageListParams from the loader context and the view model's
 * chat bundle, lets the caller adjust the builder, then hands the built params to ChatOpenHelper
 * for the message list container.
 */
package com.ss.android.lark.myai.loaders

import chatloader.ChatLoader
import com.ss.android.lark.app.R
import com.ss.android.lark.biz.im.api.MessageListParams
import com.ss.android.lark.biz.im.api.extension.chat_window.ChatWindowOpenViewModel
import com.ss.android.lark.chat.open.ChatOpenHelper
import loadercontext.LoaderContext

class MessageListLoader(
    private val viewModel: ChatWindowOpenViewModel,
    private val paramsProcessor: (MessageListParams.Builder) -> Unit
) : ChatLoader {
    override fun load(context: LoaderContext) {
        val builder = MessageListParams.Builder()
            .setActivity(context.activity)
            .setFragment(context.fragment)
            .setChatBundle(viewModel.getChatBundle())
        // Runs after the defaults are set, so the processor sees them and may replace them.
        paramsProcessor(builder)
        val params = builder.build()

        ChatOpenHelper.addMessageList(context.container, R.id.chat_message_list_container, params)
    }
}
