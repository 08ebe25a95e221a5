/*
 * Base parameters of the chat statistics events: the chat open in the window, set when it opens.
 * With no chat open there is no base info, and widget reports send nothing.
 */
package com.ss.android.lark.chat.utils

import eventparam.EventParam

object ChatStatisticsUtils {
    @Volatile
    private var widgetBaseInfo: EventParam? = null

    @JvmStatic
    fun getWidgetBaseInfo(): EventParam? = widgetBaseInfo

    @JvmStatic
    fun setCurrentChat(chatId: String?, chatType: String?) {
        widgetBaseInfo = if (chatId == null) null else EventParam(mapOf("chat_id" to chatId, "chat_type" to (chatType ?: "")))
    }
}
