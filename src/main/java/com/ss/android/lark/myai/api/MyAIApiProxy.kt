/*
 * Gives callers one MyAIApi that survives account switches by routing every call through an
 * InstanceHolder instead of a fixed implementation. The holder starts with the instance resolved
 * from the current session's user container, or from the default session when there is none.
 * preparing swaps in the instance for the incoming user, and destroy releases the outgoing one
 * before base-class teardown. All interface members just forward to api, so the behaviour lives in
 * the held implementation.
 */
package com.ss.android.lark.myai.api

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.log.Log
import com.ss.android.lark.myai.export.ChatViewParams
import com.ss.android.lark.myai.export.MyAIChannelEvent
import com.ss.android.lark.myai.export.MyAIChatView
import com.ss.android.lark.myai.export.MyAIInfo
import com.ss.android.lark.myai.export.MyAISession
import com.ss.android.lark.myai.export.OpenChatParams
import com.ss.android.lark.myai.export.QueryMessage
import com.ss.android.lark.myai.export.model.ChatModeState
import com.ss.android.lark.myai.export.model.DownVoteFeedbackParam
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.api.SessionDefaults
import com.ss.android.lark.passportc.convention.InstanceHolder
import com.ss.android.lark.passportc.convention.repository.UserScopedRepository
import com.ss.android.lark.passportc.internal.PassportAccessor
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import myaimodel.AiReplyRequest
import myaimodel.AiReplyResponse
import myaimodel.MyAIEvent
import myaimodel.MyAIResult
import loader.ComponentLoader
import myaimodel.MyAIScene
import passportuser.PassportUser

class MyAIApiProxy(
    passport: Passport,
    private val accessor: PassportAccessor,
    private val instanceHolder: InstanceHolder<MyAIApi> = run {
        /**
         * Falls back to the default session when no user is signed in, so an instance is still
         * resolved.
         */
        val userSession = passport.currentSession() ?: SessionDefaults.defaultSession()
        val instance = ComponentLoader.load(accessor.userContainer(userSession), MyAIApi::class.java)
        InstanceHolder(instance, MyAIApi::class.java)
    }
) : UserScopedRepository(passport), MyAIApi {
    // Created once from the holder. preparing replaces the instance inside the holder rather than
    // this field, so reaching the new user's implementation depends on the holder's proxy
    // forwarding to whatever it currently holds.
    private val api: MyAIApi = instanceHolder.proxy()
    // Re-read on each access; the as? cast yields null when the current instance is not a
    // MyAIApiImpl, and in that case destroy skips the implementation cleanup.
    private val chatDelegate: MyAIApiImpl?
        get() = instanceHolder.current() as? MyAIApiImpl

    override val aiEnabledFlow: StateFlow<Boolean>
        get() = api.aiEnabledFlow

    // Default arguments come from the interface and an override may not restate them, so callers
    // through this class still get status -1 and startMyAI false.
    override suspend fun updateMyAIStatus(status: Long, startMyAI: Boolean) {
        api.updateMyAIStatus(status, startMyAI)
    }

    override val sessionsFlow: MutableSharedFlow<List<MyAISession>>
        get() = api.sessionsFlow

    override fun checkChatModeAvailable(aiChatModeId: String, callback: IGetDataCallback<Boolean>) {
        api.checkChatModeAvailable(aiChatModeId, callback)
    }

    override fun getEventChannel(): Channel<MyAIEvent> {
        return api.getEventChannel()
    }

    override fun fetchChatMode(aiChatModeId: String, callback: IGetDataCallback<ChatModeState>) {
        api.fetchChatMode(aiChatModeId, callback)
    }

    override val isChatVisible: StateFlow<Boolean>
        get() = api.isChatVisible

    override fun setLifecycleState(state: Lifecycle.State) {
        api.setLifecycleState(state)
    }

    override val lifecycleState: StateFlow<Lifecycle.State>
        get() = api.lifecycleState

    override fun createChatView(context: Context, params: ChatViewParams): MyAIChatView {
        return api.createChatView(context, params)
    }

    override val chatModeId: StateFlow<String>
        get() = api.chatModeId

    override fun getSceneChannel(): Channel<MyAIScene> = api.getSceneChannel()

    override val aiInfoFlow: StateFlow<MyAIInfo>
        get() = api.aiInfoFlow

    override val typingFlow: StateFlow<Boolean>
        get() = api.typingFlow

    // Tears down the implementation currently held before the base class finishes its own per-user
    // cleanup.
    override fun destroy(user: PassportUser) {
        chatDelegate?.destroy()
        super.destroy(user)
    }

    override fun openSceneChat(context: Context, sceneToken: String) {
        api.openSceneChat(context, sceneToken)
    }

    override fun getChannelEvents(): Channel<MyAIChannelEvent> = api.getChannelEvents()

    override fun isEnable(): StateFlow<Boolean> = api.isEnable()

    override fun getQueryChannel(): Channel<String> = api.getQueryChannel()

    override fun submitDownVoteFeedback(context: Context, param: DownVoteFeedbackParam) {
        api.submitDownVoteFeedback(context, param)
    }

    override fun getMessageChannel(): Channel<QueryMessage> {
        return api.getMessageChannel()
    }

    // Called on an account switch. Resolves the implementation from toUser's component, or from
    // the default session's when toUser is null, and stores it in the holder so later forwarded
    // calls reach it; fromUser is not used here.
    override fun preparing(fromUser: PassportUser?, toUser: PassportUser?) {
        Log.i("[MyAI]MyAIApiProxy", "preparing")
        val userSession = toUser?.userSession() ?: SessionDefaults.defaultSession()
        val delegate = ComponentLoader.load(accessor.userContainer(userSession), MyAIApi::class.java)
        instanceHolder.update(delegate)
    }

    override fun requestAiReply(param: AiReplyRequest, callback: IGetDataCallback<AiReplyResponse>) {
        api.requestAiReply(param, callback)
    }

    override fun openMyAIChat(context: Context, params: OpenChatParams?) {
        api.openMyAIChat(context, params)
    }

    override fun getResultChannel(): Channel<MyAIResult> {
        return api.getResultChannel()
    }

    override fun getToastChannel(): Channel<String> {
        return api.getToastChannel()
    }

    // Forwards the registration and returns the implementation's result unchanged.
    override fun addListener(callback: MyAICallback): Boolean = api.addListener(callback)

    override fun getConfig(): MyAIConfig = api.getConfig()
}
