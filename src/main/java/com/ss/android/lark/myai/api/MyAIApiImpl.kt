/*
 * One user's MyAI: whether it is on, its info, sessions and chat modes, the chat's lifecycle, and
 * the channels the chat listens on. Replies come from the AI backend; opening the chat starts its
 * window, and the requests are kept in order.
 */
package com.ss.android.lark.myai.api

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import aibackend.AIBackend
import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.myai.chat.MyAIChatActivity
import com.ss.android.lark.myai.export.ChatViewParams
import com.ss.android.lark.myai.export.MyAIChannelEvent
import com.ss.android.lark.myai.export.MyAIChatView
import com.ss.android.lark.myai.export.MyAIInfo
import com.ss.android.lark.myai.export.MyAISession
import com.ss.android.lark.myai.export.OpenChatParams
import com.ss.android.lark.myai.export.QueryMessage
import com.ss.android.lark.myai.export.model.ChatModeState
import com.ss.android.lark.myai.export.model.DownVoteFeedbackParam
import com.ss.android.lark.passportc.api.PassportUserService
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import myaimodel.AiReplyRequest
import myaimodel.AiReplyResponse
import myaimodel.MyAIEvent
import myaimodel.MyAIResult
import myaimodel.MyAIScene
import java.util.concurrent.CopyOnWriteArrayList

class MyAIApiImpl(private val userService: PassportUserService) : MyAIApi {
    /**
     * Read from the session on every access, so the chat id built in openMyAIChat follows the
     * current user.
     */
    val userId: String get() = userService.session.userId
    /**
     * Gains one entry per openMyAIChat call, null params included; destroy leaves it as it is.
     */
    val openedChats = CopyOnWriteArrayList<OpenChatParams?>()
    /**
     * submitDownVoteFeedback only appends here.
     */
    val feedbacks = CopyOnWriteArrayList<DownVoteFeedbackParam>()
    private val listeners = CopyOnWriteArrayList<MyAICallback>()
    /**
     * A plain HashMap, so every access below synchronizes on it.
     */
    private val chatModes = HashMap<String, ChatModeState>()
    /**
     * Starts false, so requestAiReply fails until a status of 1 arrives.
     */
    private val enabled = MutableStateFlow(false)
    private val lifecycle = MutableStateFlow(Lifecycle.State.INITIALIZED)
    /**
     * Set only by setLifecycleState, from the new lifecycle state.
     */
    private val visible = MutableStateFlow(false)
    /**
     * UNLIMITED capacity means trySend never fails for lack of room, only once the channel is
     * closed.
     */
    private val eventChannel = Channel<MyAIEvent>(Channel.UNLIMITED)
    private val sceneChannel = Channel<MyAIScene>(Channel.UNLIMITED)
    private val channelEvents = Channel<MyAIChannelEvent>(Channel.UNLIMITED)
    private val queryChannel = Channel<String>(Channel.UNLIMITED)
    private val messageChannel = Channel<QueryMessage>(Channel.UNLIMITED)
    private val resultChannel = Channel<MyAIResult>(Channel.UNLIMITED)
    private val toastChannel = Channel<String>(Channel.UNLIMITED)

    override val aiEnabledFlow: StateFlow<Boolean> get() = enabled
    /**
     * replay = 1 gives a late collector the last session list; there is no initial value.
     */
    override val sessionsFlow = MutableSharedFlow<List<MyAISession>>(replay = 1)
    override val isChatVisible: StateFlow<Boolean> get() = visible
    override val lifecycleState: StateFlow<Lifecycle.State> get() = lifecycle
    override val chatModeId = MutableStateFlow("")
    override val aiInfoFlow = MutableStateFlow(MyAIInfo("MyAI"))
    override val typingFlow = MutableStateFlow(false)

    /** status 1 turns MyAI on and 0 off; -1 keeps it. startMyAI also brings the chat up. */
    override suspend fun updateMyAIStatus(status: Long, startMyAI: Boolean) {
        // Example: 1 turns MyAI on; 0 or 2 turn it off, since only 1L counts as on; -1 skips the
        // change.
        if (status >= 0) setEnabled(status == 1L)
        // Runs after the status change, so updateMyAIStatus(1, true) both enables and moves
        // INITIALIZED or DESTROYED to CREATED; a state at CREATED or above is left alone.
        if (startMyAI && enabled.value && !lifecycle.value.isAtLeast(Lifecycle.State.CREATED)) setLifecycleState(Lifecycle.State.CREATED)
    }

    fun setEnabled(on: Boolean) {
        // Stops listeners from hearing a change that did not happen.
        if (enabled.value == on) return
        enabled.value = on
        // Listeners run on the caller's thread, in the order they were added.
        listeners.forEach { it.onEnableChanged(on) }
    }

    /**
     * A state with an aiChatModeId already stored replaces the earlier one.
     */
    fun putChatMode(state: ChatModeState) = synchronized(chatModes) { chatModes[state.aiChatModeId] = state }

    override fun checkChatModeAvailable(aiChatModeId: String, callback: IGetDataCallback<Boolean>) {
        // An unknown id and an unavailable mode both give false; the callback runs before this
        // method returns.
        callback.onSuccess(synchronized(chatModes) { chatModes[aiChatModeId]?.available == true })
    }

    override fun fetchChatMode(aiChatModeId: String, callback: IGetDataCallback<ChatModeState>) {
        val state = synchronized(chatModes) { chatModes[aiChatModeId] }
        // An unknown id reaches onError with the id in the message.
        if (state == null) callback.onError(ErrorResult("unknown chat mode $aiChatModeId")) else callback.onSuccess(state)
    }

    override fun setLifecycleState(state: Lifecycle.State) {
        lifecycle.value = state
        // Only RESUMED is at least RESUMED, so STARTED or CREATED make the chat invisible.
        visible.value = state.isAtLeast(Lifecycle.State.RESUMED)
    }

    /**
     * The view is a new empty FrameLayout; only the params travel with it.
     */
    override fun createChatView(context: Context, params: ChatViewParams) = MyAIChatView(FrameLayout(context), params)

    /**
     * The same callback added twice returns false and is still called only once per change.
     */
    override fun addListener(callback: MyAICallback): Boolean = listeners.addIfAbsent(callback)

    /**
     * Takes the nickname from aiInfoFlow's current name, "MyAI" until it is replaced.
     */
    override fun getConfig() = MyAIConfig(aiInfoFlow.value.name)

    override fun openSceneChat(context: Context, sceneToken: String) {
        // The scene is offered before the window opens; after destroy, trySend fails without
        // throwing and the window still opens.
        sceneChannel.trySend(MyAIScene(sceneToken))
        openMyAIChat(context, OpenChatParams(scene = sceneToken))
    }

    override fun submitDownVoteFeedback(context: Context, param: DownVoteFeedbackParam) {
        feedbacks.add(param)
    }

    override fun requestAiReply(param: AiReplyRequest, callback: IGetDataCallback<AiReplyResponse>) {
        if (!enabled.value) {
            callback.onError(ErrorResult("MyAI is off"))
            return
        }
        // The answer's pieces are joined with no separator and delivered on the caller's thread.
        callback.onSuccess(AiReplyResponse(AIBackend.answer(param.prompt).joinToString("")))
    }

    /**
     * Opens the user's MyAI chat window with the request's query, scene, robot input and action;
     * the request is kept.
     */
    override fun openMyAIChat(context: Context, params: OpenChatParams?) {
        // Recorded before startActivity, so it stays kept even if the start throws.
        openedChats.add(params)
        // Example: user id "42" gives chat id "myai_chat_42"; with null params, robot input is
        // false and query, scene and action are null.
        val intent = MyAIChatActivity.intent(context, "myai_chat_$userId", params?.query, params?.scene,
            params?.shouldRobotInput == true, params?.queryAction)
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity.
        if (context !is android.app.Activity) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        // Success is reported once startActivity returns, not when the window shows.
        params?.callback?.onSuccess(true)
    }

    override fun getEventChannel() = eventChannel
    override fun getSceneChannel() = sceneChannel
    override fun getChannelEvents() = channelEvents
    override fun isEnable(): StateFlow<Boolean> = enabled
    override fun getQueryChannel() = queryChannel
    override fun getMessageChannel() = messageChannel
    override fun getResultChannel() = resultChannel
    override fun getToastChannel() = toastChannel

    /** Called when the user leaves: the channels close and listeners are dropped. */
    fun destroy() {
        // Closing the channels ends the for loops that read them, such as the chat window's
        // message loop; the flows, chat modes and kept requests remain.
        listOf(eventChannel, sceneChannel, channelEvents, queryChannel, messageChannel, resultChannel, toastChannel).forEach { it.close() }
        listeners.clear()
    }
}
