/*
 * Stand-in for the IM SDK message service: stores sent messages in ImBackend under new ids and
 * answers reads from it; a send into an unknown chat fails.
 */
package com.ss.android.lark.im.sdk.service.impl

import com.bytedance.lark.pb.im.v1.PullMessageLinkMessagesResponse
import com.larksuite.framework.callback.IGetDataCallback
import com.larksuite.framework.thread.CoreThreadPool
import com.ss.android.lark.chat.core.model.entity.ChatMessageResponse
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.entity.message.MessageFoldDetail
import com.ss.android.lark.chat.entity.message.MessageInfo
import com.ss.android.lark.chat.entity.message.MessageParams
import com.ss.android.lark.chat.entity.message.SendStatus
import com.ss.android.lark.chat.service.impl.MonitorMessageSendCallback
import com.ss.android.lark.im.sdk.service.ImMessageService
import com.ss.android.lark.im.sdk.service.MessageInfoParams
import com.ss.android.lark.im.sdk.service.MessageRequest
import com.ss.android.lark.im.sdk.service.MvpView
import com.ss.android.lark.im.sdk.service.UserKvStore
import messagequery.MessageQueryResult
import messagerange.MessageRangeResult
import readstatus.ReadStatusManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

class ImMessageServiceImpl : ImMessageService {
    private val sendStatus = ConcurrentHashMap<String, SendStatus>()

    private fun store(message: Message, callback: IGetDataCallback<String>?) {
        if (message.chatId?.let { ImBackend.chats.containsKey(it) } != true) {
            ImBackend.answer<String>(callback, null, "chat not found: ${message.chatId}")
            return
        }
        ImBackend.messages[message.id] = message
        callback?.onSuccess(message.id)
    }

    private fun toMessage(p: MessageParams<*, *>): Message = Message.Builder().id(ImBackend.newMessageId()).chatId(p.chatId)
        .thread(p.parentId, p.rootId, p.threadId).type(p.messageType).content(p.content).build()

    override fun createMessage(params: Message.Builder, callback: IGetDataCallback<String>) =
        store(params.id(ImBackend.newMessageId()).build(), callback)

    override fun sendMessage(messageParams: MessageParams<*, *>, callback: IGetDataCallback<String>) =
        store(toMessage(messageParams), callback)

    override fun sendMessageV2(params: Message.Builder, callback: IGetDataCallback<String>) = createMessage(params, callback)

    override fun sendImages(chatId: String, imagePaths: List<String>, keepOrigin: Boolean, callback: IGetDataCallback<String>) =
        imagePaths.forEach { store(Message.Builder().id(ImBackend.newMessageId()).chatId(chatId).type(Message.Type.IMAGE).content(it).build(), callback) }

    override fun saveMessage(message: Message, callback: IGetDataCallback<String>) = store(message, callback)

    override fun sendMessageMonitored(messageParams: MessageParams<*, *>, callback: MonitorMessageSendCallback) =
        store(toMessage(messageParams), callback)

    override fun resendMessage(messageParams: MessageParams<*, *>, callback: MonitorMessageSendCallback?) =
        store(toMessage(messageParams), callback)

    override fun cancelSending(cId: String) {
        sendStatus.remove(cId)
    }

    override fun updateSendStatus(cId: String, sendStatus: SendStatus) {
        this.sendStatus[cId] = sendStatus
    }

    override fun fetchMessagesByParams(params: UserKvStore, callback: IGetDataCallback<MessageQueryResult>) =
        callback.onError(ImBackend.unsupported("message queries"))

    override fun getExecutor(): Executor = CoreThreadPool.getDefault().cachedThreadPool

    override fun getMessage(messageId: String): Message? = ImBackend.messages[messageId]

    override fun getMessagesMap(ids: List<String>): MutableMap<String?, Message?> =
        ids.associateTo(LinkedHashMap()) { it to ImBackend.messages[it] }

    override fun getMessagesLocal(ids: List<String>): MutableMap<String, Message> =
        ids.mapNotNull { id -> ImBackend.messages[id]?.let { id to it } }.toMap(LinkedHashMap())

    override fun queryMessagesLocal(ids: List<String>?): MutableMap<String, Message> = getMessagesLocal(ids.orEmpty())

    override fun fetchMessages(ids: List<String>, callback: IGetDataCallback<MutableMap<String, Message>>) =
        callback.onSuccess(getMessagesLocal(ids))

    override fun fetchMessagesAsync(ids: List<String>, callback: IGetDataCallback<MutableMap<String, Message>>) =
        fetchMessages(ids, callback)

    override fun getMessageInfo(messageId: String): MessageInfo? = getMessage(messageId)?.let { MessageInfo(it) }

    override fun fetchMessageInfos(param: MessageInfoParams, callback: IGetDataCallback<MutableList<MessageInfo>>) =
        callback.onError(ImBackend.unsupported("message info queries"))

    override fun getMessageInfos(messageIds: List<String>): MutableMap<String?, MessageInfo?> =
        messageIds.associateTo(LinkedHashMap()) { it to getMessageInfo(it) }

    override fun fetchMessageInfosByIds(messageIds: List<String>, callback: IGetDataCallback<MutableMap<String, MessageInfo>>) =
        callback.onSuccess(getMessagesLocal(messageIds).mapValuesTo(LinkedHashMap()) { MessageInfo(it.value) })

    override fun fetchMessagesWithParam(param: MvpView, callback: IGetDataCallback<MessageQueryResult>) =
        callback.onError(ImBackend.unsupported("message queries"))

    override fun clearMessages(cId: String) {
        sendStatus.remove(cId)
    }

    override fun getUnreadCount(chatId: String?): Int = synchronized(ImBackend.messages) {
        ImBackend.messages.values.count { it.chatId == chatId && !ReadStatusManager.forChat(it.chatId).isRead(it.id) }
    }

    override fun getMessageLink(messageId: String, isSelfMessage: Boolean, callback: IGetDataCallback<String>) =
        ImBackend.answer(callback, getMessage(messageId)?.let { "lark://message/$messageId" }, "message not found: $messageId")

    override fun pullMessageLink(token: String, msgIdList: List<String>, previewToken: String?): PullMessageLinkMessagesResponse =
        throw UnsupportedOperationException("the IM backend stand-in holds no message links")

    override fun deleteMessage(messageId: String) {
        ImBackend.messages[messageId]?.status = Message.Status.DELETED
    }

    override fun fetchMessagesRange(chatId: String, startPosition: Int, count: Int, callback: IGetDataCallback<MessageRangeResult>) =
        callback.onError(ImBackend.unsupported("message positions"))

    override fun getMessages(param: MessageRequest): ChatMessageResponse =
        throw UnsupportedOperationException("the IM backend stand-in holds no message positions")

    override fun getMessagesAtPositions(chatId: String, positions: List<Int>): ChatMessageResponse =
        throw UnsupportedOperationException("the IM backend stand-in holds no message positions")

    override fun updateMessageFold(message: Message, isSuperGroup: Boolean, foldDetail: MessageFoldDetail) {
    }
}
