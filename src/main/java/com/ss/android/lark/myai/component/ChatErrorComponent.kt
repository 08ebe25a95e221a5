/*
 * Shows the error the chat failed to open with, when there is one.
 */
package com.ss.android.lark.myai.component

import androidx.lifecycle.LiveData
import chatloader.ChatComponent
import com.larksuite.framework.callback.Entity.ErrorResult

class ChatErrorComponent(val chatId: String?, val initErrorInfo: LiveData<ErrorResult?>) : ChatComponent() {
    override val name: String
        get() = initErrorInfo.value?.displayMsg ?: "chat_error"
}
