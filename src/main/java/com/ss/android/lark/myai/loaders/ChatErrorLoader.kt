/*
 * Adds a ChatErrorComponent as a component without a view slot. It gets the chat id, which may be
 * null, and the LiveData holding any initial error, which may itself hold null.
 */
package com.ss.android.lark.myai.loaders

import androidx.lifecycle.LiveData
import chatloader.ChatLoader
import com.larksuite.framework.callback.Entity.ErrorResult
import com.ss.android.lark.myai.component.ChatErrorComponent
import loadercontext.LoaderContext

class ChatErrorLoader(
    private val chatId: String?,
    private val initErrorInfo: LiveData<ErrorResult?>
) : ChatLoader {
    override fun load(context: LoaderContext) {
        context.container.addComponent(
            ChatErrorComponent(chatId, initErrorInfo)
        )
    }
}
