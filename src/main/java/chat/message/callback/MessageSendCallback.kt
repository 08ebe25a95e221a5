/*
 * Reports the outcome of a message send: the Message on success, or its id and ErrorResult on
 * failure.
 */
package chat.message.callback

import com.larksuite.framework.callback.Entity.ErrorResult
import com.ss.android.lark.chat.entity.message.Message

interface MessageSendCallback {
    fun onSendSuccess(message: Message)
    fun onSendFailed(messageId: String, error: ErrorResult)
}
