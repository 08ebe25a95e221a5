/*
 * Declares the MyAI feature contract. Ongoing state is exposed as StateFlows, and one-shot
 * messages travel through Channels that callers send to or receive from. Asynchronous lookups
 * report back through IGetDataCallback, and methods that take a Context open screens or views. The
 * Channel getters hand out channel objects rather than values, so producers and consumers meet on
 * whatever instance the implementation returns.
 */
package com.ss.android.lark.myai.api

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.myai.export.ChatViewParams
import com.ss.android.lark.myai.export.MyAIChannelEvent
import com.ss.android.lark.myai.export.MyAIChatView
import com.ss.android.lark.myai.export.MyAIInfo
import com.ss.android.lark.myai.export.MyAISession
import com.ss.android.lark.myai.export.OpenChatParams
import com.ss.android.lark.myai.export.QueryMessage
import com.ss.android.lark.myai.export.model.ChatModeState
import com.ss.android.lark.myai.export.model.DownVoteFeedbackParam
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import myaimodel.AiReplyRequest
import myaimodel.AiReplyResponse
import myaimodel.MyAIEvent
import myaimodel.MyAIResult
import myaimodel.MyAIScene

interface MyAIApi {

    val aiEnabledFlow: StateFlow<Boolean>

    /**
     * Both parameters have defaults, so a call with no arguments is allowed; overriding
     * implementations inherit these defaults and cannot declare their own.
     */
    suspend fun updateMyAIStatus(status: Long = -1, startMyAI: Boolean = false)

    /**
     * Typed as MutableSharedFlow, so any holder of this API can emit session lists as well as
     * collect them.
     */
    val sessionsFlow: MutableSharedFlow<List<MyAISession>>

    fun checkChatModeAvailable(aiChatModeId: String, callback: IGetDataCallback<Boolean>)

    fun getEventChannel(): Channel<MyAIEvent>

    fun fetchChatMode(aiChatModeId: String, callback: IGetDataCallback<ChatModeState>)

    val isChatVisible: StateFlow<Boolean>

    /**
     * Pairs with lifecycleState below, which link handlers read with isAtLeast(RESUMED) to tell
     * whether the chat is already showing.
     */
    fun setLifecycleState(state: Lifecycle.State)

    val lifecycleState: StateFlow<Lifecycle.State>

    fun createChatView(context: Context, params: ChatViewParams): MyAIChatView

    fun addListener(callback: MyAICallback): Boolean

    fun getConfig(): MyAIConfig

    val chatModeId: StateFlow<String>

    fun getSceneChannel(): Channel<MyAIScene>

    val aiInfoFlow: StateFlow<MyAIInfo>

    val typingFlow: StateFlow<Boolean>

    fun openSceneChat(context: Context, sceneToken: String)

    fun getChannelEvents(): Channel<MyAIChannelEvent>

    fun isEnable(): StateFlow<Boolean>

    fun getQueryChannel(): Channel<String>

    fun submitDownVoteFeedback(context: Context, param: DownVoteFeedbackParam)

    fun getMessageChannel(): Channel<QueryMessage>

    fun requestAiReply(param: AiReplyRequest, callback: IGetDataCallback<AiReplyResponse>)

    /**
     * params may be omitted, and a null value is passed straight to the implementation.
     */
    fun openMyAIChat(
        context: Context,
        params: OpenChatParams? = null
    )

    fun getResultChannel(): Channel<MyAIResult>

    fun getToastChannel(): Channel<String>
}
