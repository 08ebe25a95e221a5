/*
 * Adds the keyboard extension area. It builds KeyboardExtendParams from the context's activity and
 * fragment and the view model's chat bundle, then asks ChatOpenHelper to add it to the keyboard
 * extend container.
 */
package com.ss.android.lark.myai.loaders

import chatloader.ChatLoader
import com.ss.android.lark.app.R
import com.ss.android.lark.biz.im.api.extension.chat_window.ChatWindowOpenViewModel
import com.ss.android.lark.chat.open.ChatOpenHelper
import keyboardextend.KeyboardExtendParams
import loadercontext.LoaderContext

class KeyboardExtendLoader(
    private val viewModel: ChatWindowOpenViewModel
) : ChatLoader {
    /**
     * Unlike the keyboard and message list loaders, this loader has no processor hook, so callers
     * cannot adjust these params before build.
     */
    override fun load(context: LoaderContext) {
        val params = KeyboardExtendParams
            .Builder()
            .setActivity(context.activity)
            .setFragment(context.fragment)
            .setChatBundle(viewModel.getChatBundle())
            .build()
        ChatOpenHelper.addKeyboardExtend(
            context.container, R.id.chat_keyboard_extend_container, params
        )
    }
}
