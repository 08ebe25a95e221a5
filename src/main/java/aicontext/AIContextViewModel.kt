/*
 * The MyAI chat's context: which chat it runs in.
 */
package aicontext

import androidx.lifecycle.ViewModel

class AIContextViewModel : ViewModel() {
    private var chatId: String? = null

    fun getChatId(): String? = chatId

    fun setChatId(id: String?) {
        chatId = id
    }
}
