/*
 * Declares the message operations the IM SDK exposes: creating, sending, resending and saving
 * messages, and tracking their send state by cId. It also reads messages and message infos by id,
 * by query object, by position range or by link. Most reads come in two forms: one that returns a
 * map or response directly and one that takes an IGetDataCallback. getExecutor hands callers an
 * Executor from the implementation.
 */
package com.ss.android.lark.im.sdk.service

import com.bytedance.lark.pb.im.v1.PullMessageLinkMessagesResponse
import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.chat.core.model.entity.ChatMessageResponse
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.entity.message.MessageFoldDetail
import com.ss.android.lark.chat.entity.message.MessageInfo
import com.ss.android.lark.chat.entity.message.MessageParams
import com.ss.android.lark.chat.entity.message.SendStatus
import com.ss.android.lark.chat.service.impl.MonitorMessageSendCallback
import java.util.concurrent.Executor
import messagequery.MessageQueryResult
import messagerange.MessageRangeResult

interface ImMessageService {
    fun createMessage(params: Message.Builder, callback: IGetDataCallback<String>)

    fun sendMessage(messageParams: MessageParams<*, *>, callback: IGetDataCallback<String>)

    fun sendMessageV2(params: Message.Builder, callback: IGetDataCallback<String>)

    fun sendImages(
        chatId: String,
        imagePaths: List<String>,
        keepOrigin: Boolean,
        callback: IGetDataCallback<String>
    )

    fun saveMessage(message: Message, callback: IGetDataCallback<String>)

    /**
     * Takes a MonitorMessageSendCallback instead of an IGetDataCallback; resendMessage below
     * accepts the same callback type but allows null.
     */
    fun sendMessageMonitored(
        messageParams: MessageParams<*, *>,
        callback: MonitorMessageSendCallback
    )

    fun resendMessage(
        messageParams: MessageParams<*, *>,
        callback: MonitorMessageSendCallback?
    )

    /**
     * cancelSending, updateSendStatus and clearMessages are keyed on a cId string rather than a
     * message id.
     */
    fun cancelSending(cId: String)

    fun updateSendStatus(cId: String, sendStatus: SendStatus)

    fun fetchMessagesByParams(params: UserKvStore, callback: IGetDataCallback<MessageQueryResult>)

    fun getExecutor(): Executor

    fun getMessage(messageId: String): Message?

    fun getMessagesMap(ids: List<String>): MutableMap<String?, Message?>

    fun getMessagesLocal(ids: List<String>): MutableMap<String, Message>

    /**
     * This is the only one of the local lookups that accepts a null id list.
     */
    fun queryMessagesLocal(ids: List<String>?): MutableMap<String, Message>

    fun fetchMessages(ids: List<String>, callback: IGetDataCallback<MutableMap<String, Message>>)

    fun fetchMessagesAsync(ids: List<String>, callback: IGetDataCallback<MutableMap<String, Message>>)

    fun getMessageInfo(messageId: String): MessageInfo?

    fun fetchMessageInfos(param: MessageInfoParams, callback: IGetDataCallback<MutableList<MessageInfo>>)

    fun getMessageInfos(messageIds: List<String>): MutableMap<String?, MessageInfo?>

    fun fetchMessageInfosByIds(
        messageIds: List<String>,
        callback: IGetDataCallback<MutableMap<String, MessageInfo>>
    )

    fun fetchMessagesWithParam(param: MvpView, callback: IGetDataCallback<MessageQueryResult>)

    fun clearMessages(cId: String)

    /**
     * Returns a plain Int and takes a nullable chatId; what a null chatId means is left to the
     * implementation.
     */
    fun getUnreadCount(chatId: String?): Int

    fun getMessageLink(messageId: String, isSelfMessage: Boolean, callback: IGetDataCallback<String>)

    /**
     * Returns the response directly rather than through a callback, and previewToken may be null.
     */
    fun pullMessageLink(token: String, msgIdList: List<String>, previewToken: String?): PullMessageLinkMessagesResponse

    fun deleteMessage(messageId: String)

    /**
     * startPosition and count are passed through as given; getMessagesAtPositions below instead
     * takes explicit positions and returns synchronously.
     */
    fun fetchMessagesRange(
        chatId: String,
        startPosition: Int,
        count: Int,
        callback: IGetDataCallback<MessageRangeResult>
    )

    fun getMessages(param: MessageRequest): ChatMessageResponse

    fun getMessagesAtPositions(chatId: String, positions: List<Int>): ChatMessageResponse

    fun updateMessageFold(message: Message, isSuperGroup: Boolean, foldDetail: MessageFoldDetail)
}
