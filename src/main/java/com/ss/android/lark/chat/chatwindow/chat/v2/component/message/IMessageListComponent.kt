/*
 * Declares what the chat window's message list component offers the rest of the chat screen. That
 * covers its model, data provider, adapter and RecyclerView, plus scrolling, range loading,
 * selection, list-mode switching and message updates. The component is itself a Component, a
 * MessageList and a ListenerHost of ChatListener, so chat-level events reach registered
 * ChatListeners. Narrower events go through the nested single-method listener interfaces. Some
 * listeners are registered with add methods and others with set methods, and several of the set
 * methods accept null.
 */
package com.ss.android.lark.chat.chatwindow.chat.v2.component.message

import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.biz.im.api.MessageInterceptor
import com.ss.android.lark.biz.im.api.MessageListListener
import com.ss.android.lark.biz.im.api.MessageListParams
import com.ss.android.lark.biz.im.api.MessageProvider
import com.ss.android.lark.biz.im.api.extension.scroll.ScrollScene
import com.ss.android.lark.chat.base.view.recycleview.ItemShineManager
import com.ss.android.lark.chat.chatwindow.chat.ChatAdapter
import com.ss.android.lark.chat.chatwindow.chat.ChatModel
import com.ss.android.lark.chat.chatwindow.chat.v2.widget.list.OnItemClick
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.entity.chatter.ChatChatter
import com.ss.android.lark.chat.entity.message.MessageInfo
import com.ss.android.lark.chat.entity.message.content.AudioContent
import com.ss.android.lark.scaffold.Component
import chatview.ChatView
import listener.ListenerHost
import chat.message.callback.MessageSendCallback
import messagedata.MessageDataProvider
import messageitem.MessageItem
import im.chat.window.Listener
import im.chat.window.MessageList
import messageupdate.PatchProvider
import messageupdate.UpdateKey
import messageupdate.Updater

interface IMessageListComponent : Component, ListenerHost<IMessageListComponent.ChatListener>, MessageList {

    /**
     * Every callback has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    interface ChatListener : Listener {

        /**
         * Chat对象更新
         */
        fun onChatChanged(chat: Chat) {
        }

        /**
         * 聊天室对象初始化
         */
        fun onChatInitialized() {
        }

        /**
         * 聊天室群成员更新
         */
        fun onChatterChanged(chatChatter: ChatChatter) {
        }

        /**
         * Marked deprecated in favour of MessageListKeyEventListener. The empty default means
         * implementers need not override it.
         */
        @Deprecated("use MessageListKeyEventListener")
        fun onKeyEvent() {
        }
    }

    /**
     * Registered through setSelectedCountListener, which also accepts null.
     */
    interface SelectedCountListener {
        fun onSelectedCountChanged(selectedCount: Int)
    }

    interface SpeakerModeListener {
        fun onSpeakerModeChanged(isSpeakerMode: Boolean)
    }

    interface MessageVisibleListener {
        fun onVisibleChanged(messageVisibleEntity: MessageVisibleManager.MessageVisibleEntity)
    }

    interface FirstPositionListener {
        fun onFirstPositionChanged(firstMessagePosition: Int)
    }

    interface ListModeListener {
        fun onListModeChanged(mode: ListMode)
    }

    interface VoidListener {
        fun onTriggered()
    }

    interface MessageIdListener {
        fun onMessageClicked(messageId: String)
    }

    interface ScrollCallback {
        fun onScrollStart()
        fun onScrollEnd()
    }

    /**
     * These are the modes passed to setListMode and delivered through ListModeListener. The
     * listMode property is nullable, so a component may report no mode at all.
     */
    enum class ListMode {
        NORMAL, SELECT_MESSAGES_FOR_CALLER, MULTI_SELECT
    }

    val chatModel: ChatModel

    val dataProvider: MessageDataProvider

    fun setBannerHeight(bannerHeight: Int)

    val scrollProvider: ChatView

    /**
     * 选中多个消息
     */
    fun selectMessages(adapterPosition: Int, selected: List<MessageItem<*>>?)

    /**
     * 标记消息已加载
     */
    fun markLoaded()

    /**
     * 设置SelectedMessages改变的回调
     *
     * @param listener 回调接口
     */
    fun setSelectedCountListener(listener: SelectedCountListener?)

    fun setItemShineManager(manager: ItemShineManager<*>)

    fun setSelectAllowed(allow: Boolean)

    /**
     * 监听消息显示状态
     */
    fun addMessageVisibleListener(listener: MessageVisibleListener)

    fun addFirstPositionListener(listener: FirstPositionListener)

    fun setInterceptScroll(intercept: Boolean)

    fun setMessageIdListener(listener: MessageIdListener?)

    fun setListener(listener: MessageListListener)

    fun setInterceptor(interceptor: MessageInterceptor)

    fun setProvider(provider: MessageProvider)

    fun setMessageActionListener(listener: MessageSendCallback?)

    /**
     * listener defaults to null, so callers that do not need onScrollStart and onScrollEnd can
     * leave it out.
     */
    fun scrollToPosition(
        scene: ScrollScene,
        messagePosition: Int,
        showAnim: Boolean,
        toBottom: Boolean,
        listener: ScrollCallback? = null
    )

    fun setLayoutManager(layoutManager: LinearLayoutManager)

    fun scrollToLatest(scene: ScrollScene)

    fun getAdapterPosition(adapterPos: Int): Int

    fun updateAudioState(messageId: String, successState: AudioContent.AudioState)

    /**
     * ids is nullable, as is the list passed to batchUpdateMsg, so implementations have to accept
     * null input.
     */
    fun deleteMessages(ids: List<String>?)

    fun batchUpdateMsg(patchProviderList: List<PatchProvider<String, MessageInfo>>?)

    fun setSpeakerModeListener(listener: SpeakerModeListener)

    fun loadRange(position: Int, limit: Int)

    fun readAudioMessage(messageId: String)

    fun refreshLayout()

    fun reset()

    fun notifyDataChange()

    fun canLoadPre(): Boolean

    fun canLoadMore(): Boolean

    /**
     * The result is nullable, so callers must handle an id the component cannot resolve.
     * getMessagesByIds returns a non-null list instead.
     */
    fun getMessageById(id: String): MessageInfo?

    fun getMessagesByIds(ids: Collection<String>): List<MessageInfo>

    fun setListModeListener(listener: ListModeListener)

    fun setListMode(mode: ListMode, selectedPosition: Int)

    fun setMessageVisibleListener(handler: AbstractChatMessageHandler)

    fun setNewFirstMsgPosition(newFirstMsgPosition: Int)

    fun setItemClickListener(listener: OnItemClick<MessageItem<*>>?)

    fun onAuditedFailed(msg: String?)

    fun postRunnable(runnable: Runnable)

    fun setMessageProvider(provider: MessageItemProvider)

    /**
     * 滚动监听
     */
    fun addScrollListener(listener: RecyclerView.OnScrollListener)

    val messageListParams: MessageListParams

    /**
     * 获取当前消息ids
     */
    fun getMessageIds(): List<String>

    /**
     * 更新消息
     */
    fun updateMsg(key: UpdateKey<String>, updater: Updater<MessageInfo>)

    /**
     * 获取已加载的消息
     */
    fun getLoadedMessages(): List<MessageItem<*>>?

    /**
     * 是否正在滚动
     */
    fun isScrolling(): Boolean

    /**
     * 获取当前可见消息的数量
     */
    fun getVisibleCount(): Int

    /**
     * 获取消息列表
     */
    fun getDisplayMessages(): List<MessageItem<*>?>

    /**
     * 获取已选择的消息数量
     */
    fun getSelectedCount(): Int

    /**
     * Always a non-null list, unlike getLoadedMessages, which may return null.
     */
    val selectedMessages: List<MessageItem<*>>

    /**
     * 选择状态
     */
    val isEditing: Boolean

    /**
     * 当前模式
     */
    val listMode: ListMode?

    /**
     * 获取ChatAdapter对象
     */
    val chatAdapter: ChatAdapter

    fun getRootLayout(): RelativeLayout?

    /**
     * 获取ItemShineManager
     */
    fun getItemShineManager(): ItemShineManager<*>?
}
