/*
 * Interface to the chat window's message list. Callers observe items as LiveData, read message
 * state, load more, and shape what is shown through a filter, interceptors, validators and
 * per-class message params. They can also reach the RecyclerView (nullable) and its adapter
 * observers, invalidate rows by id or by position, and listen for scroll refreshes.
 */
package im.chat.window

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.biz.im.api.MessageFilter
import com.ss.android.lark.biz.im.api.extension.message.MessageInterceptor
import com.ss.android.lark.biz.im.api.extension.scroll.ScrollController
import com.ss.android.lark.biz.im.api.message.params.MessageParam
import com.ss.android.lark.chat.entity.message.MessageUpdate
import com.ss.android.lark.scaffold.Component
import messageitem.MessageItem
import messagelistener.MessageListener
import messagestate.MessageState

interface MessageList : LifecycleOwner, Component {
    /**
     * Both callbacks default to no-ops; onRefreshDelay carries a Long delay alongside the refresh.
     */
    interface ScrollListener {
        fun onRefresh() = Unit
        fun onRefreshDelay(delay: Long) = Unit
    }

    /**
     * Items arrive as LiveData, so observers receive each new list as a whole rather than as
     * single changes.
     */
    fun getMessageList(): LiveData<List<MessageItem<*>>>

    fun getMessageState(): MessageState?
    fun setMessageFilter(interceptor: MessageFilter)
    fun loadMore()
    fun getRecyclerView(): RecyclerView?
    fun getPendingMessages(): MutableList<Any>
    /**
     * Params are keyed by a Class, so the map holds at most one MessageParam per key class.
     */
    fun setMessageParams(params: Map<Class<out MessageParam>, MessageParam>)
    fun addAdapterDataObserver(observer: RecyclerView.AdapterDataObserver)
    fun removeAdapterDataObserver(observer: RecyclerView.AdapterDataObserver)
    fun addMessageListener(listener: MessageListener)
    fun batchUpdate(needUpdateMessage: MessageUpdate)

    /**
     * Rows can be marked stale in two ways: by a list of message ids, or by one integer position.
     */
    fun invalidateMessages(needInvalidateMessageIds: List<String>)
    fun invalidateMessageAt(needInvalidateMessagePosition: Int)

    fun getMsgScrollController(): ScrollController?
    fun addScrollListener(listener: ScrollListener)

    /**
     * Validators are typed for Any, so each receives untyped items and must check their type
     * itself.
     */
    fun addMessageValidator(validator: MessageValidator<Any>)
    fun addMessageInterceptor(interceptor: MessageInterceptor)

    fun isLoading(): Boolean
}
