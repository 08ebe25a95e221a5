/*
 * Plain shapes the MyAI API hands out and takes: chat view params, channel events, AI info,
 * sessions, open-chat params and query messages.
 */
package com.ss.android.lark.myai.export

import android.view.View
import com.larksuite.framework.callback.IGetDataCallback

data class ChatViewParams(val chatId: String?, val scene: String? = null)

data class MyAIChannelEvent(val type: String, val payload: String? = null)

class MyAIChatView(val view: View, val params: ChatViewParams)

data class MyAIInfo(val name: String, val avatarKey: String? = null)

data class MyAISession(val id: String, val title: String)

data class OpenChatParams(
    val shouldRobotInput: Boolean = false,
    val query: String? = null,
    val queryAction: String? = null,
    val trackId: String? = null,
    val scene: String? = null,
    val callback: IGetDataCallback<Boolean>? = null,
)

data class QueryMessage(val query: String, val queryAction: String?, val trackId: String?)
