/*
 * Stand-in for the IM SDK list service: keeps the message rows added to the current list, in order.
 */
package com.ss.android.lark.im.sdk.service.impl

import com.ss.android.lark.chat.service.impl.ChatMessageItem
import imservice.V2Service
import java.util.concurrent.CopyOnWriteArrayList

class V2ServiceImpl : V2Service {
    val items = CopyOnWriteArrayList<ChatMessageItem>()

    override fun addMessage(item: ChatMessageItem) {
        items.add(item)
    }

    override fun removeMessage(item: ChatMessageItem) {
        items.remove(item)
    }
}
