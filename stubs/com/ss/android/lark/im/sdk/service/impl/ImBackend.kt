/*
 * Stand-in for the IM backend behind the SDK services: holds chats, chatters, chat members and
 * messages in memory; the service stand-ins answer from it. The signed-in chatter is loginChatterId.
 */
package com.ss.android.lark.im.sdk.service.impl

import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.entity.chatter.ChatChatter
import com.ss.android.lark.chat.entity.chatter.Chatter
import com.ss.android.lark.chat.entity.message.Message
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object ImBackend {
    val chats = ConcurrentHashMap<String, Chat>()
    val chatters = ConcurrentHashMap<String, Chatter>()
    /** chat id to its members by chatter id */
    val members = ConcurrentHashMap<String, MutableMap<String, ChatChatter>>()
    /** messages in the order they were stored */
    val messages: MutableMap<String, Message> = java.util.Collections.synchronizedMap(LinkedHashMap())
    @Volatile
    var loginChatterId: String? = null
    private val nextId = AtomicLong(1)

    fun newMessageId(): String = "msg_" + nextId.getAndIncrement()

    fun addChat(chat: Chat, memberList: List<Chatter>) {
        chats[chat.id] = chat
        memberList.forEach { chatters[it.id] = it }
        members[chat.id] = memberList.associateTo(ConcurrentHashMap()) { it.id to ChatChatter(chat.id, it.id, it.name) }
    }

    fun reset() {
        chats.clear(); chatters.clear(); members.clear(); messages.clear(); loginChatterId = null
    }

    fun <T> answer(callback: IGetDataCallback<T>?, value: T?, missing: String) {
        if (value != null) callback?.onSuccess(value) else callback?.onError(ErrorResult(missing))
    }

    fun unsupported(what: String) = ErrorResult("the IM backend stand-in cannot answer $what")
}
