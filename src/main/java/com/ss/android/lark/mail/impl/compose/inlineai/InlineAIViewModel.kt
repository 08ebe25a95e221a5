/*
 * Drives the inline AI writing panel of the mail composer. It holds the panel's InlineAIState,
 * caches the quick actions and recent prompts fetched through InlineAIRequests, and turns user
 * choices into AI tasks. A conversation starts with startNewConversation or
 * startNewConversationForCompletion, which register this object with Watchers and wait for the
 * quick-action fetch before resetting state. applyPrompt, retryCurrentTask and startNewTask then
 * append InlineAITask entries to taskGroups and send createTask requests, first fetching thread
 * context when a feature gate is on. Status pushes land in onAITaskStatusChange, which keeps only
 * those for the current session, task and a non-decreasing sequence id.
 */
package com.ss.android.lark.mail.impl.compose.inlineai

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.bytedance.lark.pb.email.client.v1.MailAICreateTaskResponse
import com.bytedance.lark.pb.email.client.v1.MailAIGetQuickActionResponse
import com.bytedance.lark.pb.email.client.v1.MailAIGetThreadContextRequest
import com.bytedance.lark.pb.email.client.v1.MailAIGetThreadContextResponse
import com.bytedance.lark.pb.email.client.v1.MailAITaskStatus
import com.bytedance.lark.pb.email.client.v1.MailAITaskStatusPushResponse
import com.bytedance.lark.pb.email.client.v1.PromptActionType
import com.bytedance.lark.pb.email.client.v1.QuickAction
import com.bytedance.lark.pb.email.client.v1.QuickAction.GroupType
import com.google.gson.JsonObject
import com.larksuite.arch.jack.JackViewModel
import com.larksuite.arch.jack.ValueHolder
import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.callback.IGetDataCallback
import com.larksuite.framework.thread.ThreadUtils
import com.ss.android.lark.inline.ai.api.ui.Prompt
import com.ss.android.lark.log.Log
import com.ss.android.lark.mail.impl.Host
import com.ss.android.lark.mail.impl.MailFeatureGatingKey
import com.ss.android.lark.mail.impl.compose.inlineai.entity.FeedBackChoice
import com.ss.android.lark.mail.impl.compose.inlineai.entity.InlineAITaskStatus
import com.ss.android.lark.mail.impl.core.Watchers
import com.ss.android.lark.mail.impl.monitor.NewStatistics
import com.ss.android.lark.mail.userscope.utils.UserServiceContainer
import com.ss.android.lark.mailresources.R
import com.ss.android.lark.myai.MyAIModule
import com.ss.android.lark.pb.office_ai_inline.DeleteActionResponse
import com.ss.android.lark.pb.office_ai_inline.GetRecentActionsResponse
import com.ss.android.lark.pb.office_ai_inline.HistoryAction
import com.ss.android.lark.utils.UIHelper
import functional.Callbacks.Consumer
import inlineaimodel.InlineAIContext
import inlineaimodel.InlineAIPanelState
import inlineaimodel.InlineAIState
import inlineaimodel.InlineAITask
import inlineaiobserver.AIPromptObserver
import inlineaipush.InlineAIStatusListener
import inlineaiutil.AIContentUtils
import inlineaiutil.QuickActionFilter
import inlineaiutil.QuickActionUtils
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import mailrequest.InlineAIRequests

/**
 * Implements InlineAIStatusListener so that, once registered with Watchers, task status pushes
 * reach onAITaskStatusChange.
 */
class InlineAIViewModel(
    val userServiceCollections: UserServiceContainer
) : JackViewModel<InlineAIState>(), InlineAIStatusListener {

    companion object {
        private const val TAG = "InlineAITracker_InlineAIViewModel"

        /**
         * The provider is scoped to the owner, so repeated calls with the same owner return the
         * same instance until that owner's store is cleared.
         */
        fun obtain(owner: ViewModelStoreOwner, userServiceCollections: UserServiceContainer): InlineAIViewModel {
            return ViewModelProvider(
                owner,
                ViewModelFactory(userServiceCollections)
            ).get(InlineAIViewModel::class.java)
        }
    }

    // fetchQuickActionCompletedCallback
    var taskToExecuteWithQuickAction: Consumer<Boolean>? = null

    /**
     * Collects the disposables of every request this class starts, so destroy can cancel
     * outstanding requests in one call.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Cached quick actions. Empty means they have not been fetched yet, so an empty successful
     * response makes the next fetchQuickActionIfNeed fetch again.
     */
    var quickActions = emptyList<QuickAction>()
        private set
    var historyActions = emptyList<HistoryAction>()
        private set
    /**
     * Read once when the view model is built, so a later settings change does not take effect for
     * this instance.
     */
    val historyActionEnable = userServiceCollections.getAiSettings().isHistoryActionEnabled()

    /**
     * Requests up to 100 recent actions. The result is applied on the UI thread. On error the old
     * list stays as it was.
     */
    fun fetchHistoryAction() {
        if (!historyActionEnable) return
        compositeDisposable.add(InlineAIRequests.fetchRecentActions(userServiceCollections.getRustClient(), 100, object : IGetDataCallback<GetRecentActionsResponse> {
            override fun onSuccess(data: GetRecentActionsResponse?) {
                Log.i(TAG, "fetchHistoryAction success, action count: ${data?.mrecords?.size}")
                ThreadUtils.runOnUIThread {
                    setHistoryActionsFrom(data)
                }
            }

            override fun onError(err: ErrorResult) {
                Log.e(TAG, "fetchHistoryAction fail", err)
            }
        }))
    }

    /**
     * A null response or null record list clears the cached history rather than keeping stale
     * entries.
     */
    private fun setHistoryActionsFrom(data: GetRecentActionsResponse?) {
        historyActions = data?.mrecords ?: emptyList()
        setState { copy(recentPrompts = historyActions) }
    }

    /**
     * The state with no conversation: Stop status, currentGroupIndex -1 with no task groups, empty
     * ids and input, and the panel hidden.
     */
    override fun defaultState(): InlineAIState {
        return InlineAIState(
            status = InlineAITaskStatus.Stop,
            globalId = "",
            currentSessionID = "",
            currentGroupIndex = -1,
            taskGroups = arrayListOf(),
            context = InlineAIContext("", true, "", 0, "", false, "", null),
            hasContent = false,
            latestPush = null,
            panelState = InlineAIPanelState(show = false, curTriggerKey = 0),
            userInputText = "",
            lastContent = null,
            historySubPanelVisible = false
        )
    }

    /**
     * Undoes startNewConversation's registration and cancels requests in flight. A callback
     * already posted to the UI thread can still run after this.
     */
    fun destroy() {
        Watchers.unregister(this)
        ThreadUtils.runOnUIThread {
            taskToExecuteWithQuickAction = null
        }
        compositeDisposable.clear()
    }

    /**
     * Runs when the owning ViewModelStore is cleared, so destroy also happens without an explicit
     * call.
     */
    override fun onCleared() {
        super.onCleared()
        destroy()
    }

    fun reset() {
        setState { defaultState() }
    }

    /**
     * Registers before the fetch so pushes can arrive once tasks start. The state is rebuilt from
     * defaultState only after the quick-action callback, with Init when the fetch succeeded or was
     * not needed, and InitWithoutQuickActions when it failed. A fresh globalId is generated per
     * conversation and used for the panel-show report.
     */
    fun startNewConversation(inlineAIContext: InlineAIContext, hasContent: Boolean) {
        Watchers.register(this)
        Log.i(TAG, "startNewConversation")
        fetchQuickActionIfNeed(object : Consumer<Boolean> {
            override fun accept(callbackSuccess: Boolean?) {
                setState {
                    defaultState().copy(
                        status = if (callbackSuccess == true) InlineAITaskStatus.Init else InlineAITaskStatus.InitWithoutQuickActions,
                        globalId = AIContentUtils.generateGlobalId(),
                        context = inlineAIContext,
                        hasContent = hasContent
                    )
                }
                // Reports with the globalId just set by the setState above.
                withState {
                    NewStatistics.reportPanelShow("toolbar", it.globalId)
                }
            }

        })
        // Runs alongside the quick-action fetch. It has no effect when history actions are
        // disabled.
        fetchHistoryAction()
    }

    /**
     * Opens the panel already filled in for drafting. The reply-custom action is used only when
     * that setting is on, the context is a reply and such an action exists, and then the subject
     * is left out. Otherwise the first DRAFT_MAIL action is used with the current subject as
     * input.
     */
    fun startNewConversationForCompletion(inlineAIContext: InlineAIContext, hasContent: Boolean, currentSubject: String) {
        Watchers.register(this)
        Log.i(TAG, "startNewConversationForCompletion")
        fetchQuickActionIfNeed(object : Consumer<Boolean> {
            override fun accept(callbackSuccess: Boolean?) {
                withState {
                    // A local function, so that the plain return below leaves only this task and
                    // skips the state update.
                    fun implTask() {
                        val quickActionToReplyDraft = QuickActionFilter.filterByGroup(quickActions, GroupType.DRAFT_MAIL).getOrNull(0)
                        val quickActionToReplyDraftRecipient = QuickActionFilter.filterByGroup(quickActions, GroupType.DRAFT_REPLY_CUSTOM).getOrNull(0)
                        val quickAction: QuickAction?
                        val input: String

                        if (userServiceCollections.getAiSettings().isReplyDraftCustomEnabled() && inlineAIContext.isReply && quickActionToReplyDraftRecipient != null) {
                            quickAction = quickActionToReplyDraftRecipient
                            // 回复草稿场景不展示用户输入的主题
                            input = ""
                        } else {
                            quickAction = quickActionToReplyDraft
                            input = currentSubject
                        }
                        // With no suitable action, it falls back to a plain conversation, which
                        // registers and fetches again and reports the toolbar source instead.
                        if (quickAction == null) {
                            Log.e(TAG, "cannot found action to write mail, fallback")
                            startNewConversation(inlineAIContext, hasContent)
                            return
                        }
                        // The input box gets the action's prefix followed by the chosen input; for
                        // a reply with the custom action that is the prefix alone. curTriggerKey
                        // is carried over from the current panel state.
                        setState {
                            defaultState().copy(
                                status = if (callbackSuccess == true) InlineAITaskStatus.Init else InlineAITaskStatus.InitWithoutQuickActions,
                                globalId = AIContentUtils.generateGlobalId(),
                                context = inlineAIContext,
                                hasContent = hasContent,
                                panelState = InlineAIPanelState(show = true, curTriggerKey = this.panelState.curTriggerKey),
                                userInputText = QuickActionUtils.getPrefix(quickAction) + input,
                                lastContent = ValueHolder(null)
                            )
                        }
                        withState { state ->
                            NewStatistics.reportPanelShow("editor_button", state.globalId)
                        }
                    }
                    implTask()
                }
            }

        })
        fetchHistoryAction()
    }

    /**
     * Runs on the UI thread and takes one of three paths. If a fetch is already pending, this
     * callback replaces the pending one, so only the latest caller is told when the fetch ends. If
     * actions are cached, the callback gets true at once. Otherwise a fetch starts, and its result
     * reaches the pending callback as true on success or false on error, after which the slot is
     * cleared.
     */
    private fun fetchQuickActionIfNeed(callback: Consumer<Boolean>?) {
        ThreadUtils.runOnUIThread {
            var sourceQuickActions = quickActions
            val shouldFetchQuickActionForceValue = sourceQuickActions.isEmpty()
            Log.i(TAG, "fetchQuickAction start, shouldFetch=$shouldFetchQuickActionForceValue")
            // The pending slot is the only in-flight marker; a fetch started with a null callback
            // leaves it empty, so it is not seen here.
            if (taskToExecuteWithQuickAction != null) {
                Log.i(TAG, "fetchQuickAction already running")
                taskToExecuteWithQuickAction = callback
                return@runOnUIThread
            }
            if (!shouldFetchQuickActionForceValue) {
                Log.i(TAG, "fetchQuickAction no need to run")
                callback?.accept(true)
                return@runOnUIThread
            }
            Log.i(TAG, "fetchQuickAction start running")
            taskToExecuteWithQuickAction = callback
            compositeDisposable.add(
                InlineAIRequests.fetchQuickActions(
                    client = userServiceCollections.getRustClient(),
                    callback = object : IGetDataCallback<MailAIGetQuickActionResponse> {
                        override fun onSuccess(data: MailAIGetQuickActionResponse?) {
                            Log.i(TAG, "fetchQuickAction onSuccess, actions=${data?.actions?.size}")
                            ThreadUtils.runOnUIThread {
                                // A null response stores an empty list, which still counts as
                                // success for the callback.
                                sourceQuickActions = data?.actions ?: emptyList()
                                quickActions = sourceQuickActions
                                taskToExecuteWithQuickAction?.accept(true)
                                taskToExecuteWithQuickAction = null
                            }
                        }

                        override fun onError(err: ErrorResult) {
                            Log.e(TAG, "fetchQuickAction onError", err)
                            // The cache is left untouched on error, so the next call fetches
                            // again.
                            ThreadUtils.runOnUIThread {
                                taskToExecuteWithQuickAction?.accept(false)
                                taskToExecuteWithQuickAction = null
                            }
                        }

                    }
                )
            )
        }
    }

    /**
     * Sets the initial state and prefetches quick actions and history with no callback, so a later
     * conversation start can usually skip the fetch.
     */
    fun init() {
        initialize { defaultState() }
        //用于在UIThread上获取QuickAction
        fetchQuickActionIfNeed(null)
        fetchHistoryAction()

        // Collects suggestions for as long as viewModelScope lives. Null emissions are skipped,
        // and each non-null one is passed to every registered AIPromptObserver.
        viewModelScope.launch {
            val suggestMatched = MyAIModule.holder.get().getService().suggestMatchedFlow()
            suggestMatched.collect {
                if (it != null) {
                    Watchers.of(AIPromptObserver::class.java).onPromptSuggested(it.prompt)
                }
            }
        }
    }

    /**
     * Mutates the current task in place rather than through setState. Pressing like when already
     * Like clears it to Unselected, pressing like from Unselected or Unlike gives Like, and unlike
     * mirrors this.
     */
    fun toggleTaskFeedBack(like: Boolean) {
        withState {
            val task = it.currentTask()
            if (task == null) {
                Log.e(TAG, "toggleTaskFeedBack found current task null")
                // Debug builds crash here; release builds only log and ignore the tap.
                if (Host.getInstance().isDebug) throw RuntimeException("toggleTaskFeedBack found current task null")
                return@withState
            }
            task.feedBack = when {
                like -> if (task.feedBack == FeedBackChoice.Like) FeedBackChoice.Unselected else FeedBackChoice.Like
                else -> if (task.feedBack == FeedBackChoice.Unlike) FeedBackChoice.Unselected else FeedBackChoice.Unlike
            }
        }
    }

    /**
     * Typing while a task exists keeps lastContent. With no task, lastContent is reset to an empty
     * holder.
     */
    fun setUserInputText(text: String) {
        setState {
            copy(
                userInputText = text,
                lastContent = if (currentTask() != null) lastContent else ValueHolder(null)
            )
        }
    }

    /**
     * Writes the flag directly on the current panelState object instead of producing a new state
     * with setState.
     */
    fun setKeyboardStatus(show: Boolean) {
        withState {
            it.panelState.keyboardShowing = show
        }
    }

    /**
     * Clamps to the valid group range. With 3 groups at index 2, next gives 3 clamped to 2; at
     * index 0, previous gives -1 raised to 0. With no groups the result is 0 lowered to -1.
     */
    fun switchTask(isNext: Boolean) {
        setState {
            val targetPos = when {
                isNext -> currentGroupIndex + 1
                else -> currentGroupIndex - 1
            }.coerceAtLeast(0)
            copy(currentGroupIndex = targetPos.coerceAtMost(taskGroups.size - 1))
        }
    }

    /**
     * Stopping depends on what the current task has. If it already streamed content, that content
     * is kept as a Success. If it has no content and earlier rounds exist, the last group is
     * dropped and the previous round shown. If it is the only round, everything is cleared back to
     * Init. In the last two cases the stopped task's input is put back into the box, and the panel
     * stays open only if that input was non-empty.
     */
    fun stopCurrentTask() {
        setState {
            val task = currentTask()
            if (task == null) return@setState this
            when {
                task.fullContent.isNotEmpty() -> {
                    copy(
                        status = InlineAITaskStatus.Success,
                    )
                }
                // 仅当前task有效且不是第一轮对话的时候，回退到上一轮
                taskGroups.size > 1 -> {
                    // removeLast mutates the existing list in place, and that same list is placed
                    // in the copy. Example: 3 groups at index 2 become 2 groups at index 1.
                    copy(
                        status = InlineAITaskStatus.Success,
                        currentGroupIndex = currentGroupIndex - 1,
                        taskGroups = taskGroups.apply { removeLast() },
                        panelState = panelState.copy(show = task.userInput.isNotEmpty()),
                        userInputText = task.userInput,
                        lastContent = ValueHolder(null)
                    )
                }
                else -> {
                    // Index -1 with an emptied list matches the no-task state of defaultState.
                    copy(
                        status = InlineAITaskStatus.Init,
                        currentGroupIndex = -1,
                        taskGroups = taskGroups.apply { clear() },
                        panelState = panelState.copy(show = task.userInput.isNotEmpty()),
                        userInputText = task.userInput,
                        lastContent = ValueHolder(null)
                    )
                }
            }
        }
    }

    /**
     * Template-like actions are not run directly. The panel is opened with the action's prefix in
     * the input so the user can complete it before sending.
     */
    private fun applyTemplate(action: QuickAction) {
        setState {
            copy(
                panelState = InlineAIPanelState(show = true, curTriggerKey = this.panelState.curTriggerKey),
                userInputText = QuickActionUtils.getPrefix(action),
                lastContent = ValueHolder(null)
            )
        }
    }

    /**
     * Puts the recorded prompt text back into the input for editing instead of running it.
     */
    fun applyHistoryPrompt(prompt: Prompt) {
        setState {
            copy(
                panelState = InlineAIPanelState(show = true, curTriggerKey = this.panelState.curTriggerKey),
                userInputText = prompt.getOriginText(),
                lastContent = ValueHolder(null)
            )
        }
    }

    /**
     * Looks up the quick action whose numeric id, as a string, equals the prompt id. Basic, tone
     * and reply actions run at once with empty input, while template, custom-reply and draft
     * actions only prefill the input. Anything else, or an unknown id, goes to handleException.
     */
    fun applyPrompt(prompt: Prompt) {
        withState {
            val quickAction = quickActions.find { TextUtils.equals(it.id.toString(), prompt.getId()) } ?: run {
                handleException("applyPrompt cannot find action, unexpected")
                return@withState
            }
            when (quickAction.group_type) {
                GroupType.BASIC,
                GroupType.CHANGE_TONE,
                GroupType.DRAFT_REPLY -> {
                    startNewTask(action = quickAction, userInput = "", isRetry = false)
                }
                GroupType.TEMPLATE,
                GroupType.DRAFT_REPLY_CUSTOM,
                GroupType.DRAFT_MAIL -> {
                    applyTemplate(quickAction)
                }
                else -> handleException("applyPrompt shouldn't be invoked by DRAFT_MAIL or null, unexpected")
            }
        }
    }

    /**
     * A retry adds a new task group with the same action and input; it does not replace the
     * current one. With no current task it goes to handleException.
     */
    fun retryCurrentTask() {
        withState {
            it.currentTask()?.also { current ->
                startNewTask(
                    action = current.quickAction,
                    userInput = current.userInput,
                    isRetry = true
                )
            } ?: handleException("retryCurrentTask")
        }
    }

    /**
     * The new task takes index taskGroups.size before it is added, so with 2 groups it lands at
     * index 2 and becomes current. It is built from the current task's content, if any, so
     * follow-up actions can work on the previous answer. The request is sent using the session id
     * from the state being reduced, and latestPush is cleared so old push data is not shown for
     * the new task.
     */
    fun startNewTask(action: QuickAction?, userInput: String, isRetry: Boolean) {
        setState {
            val index = taskGroups.size
            val task = InlineAITask.create(
                userServiceCollections = userServiceCollections,
                quickAction = action,
                userInputText = userInput,
                currentContent = currentTask()?.fullContent,
                allQuickActions = this@InlineAIViewModel.quickActions,
                context = context
            )
            // The list is appended in place, and the same list is passed on in the copy.
            taskGroups.add(task)
            sendTaskRequest(task, context, currentSessionID, isRetry)
            copy(
                status = InlineAITaskStatus.Running,
                currentGroupIndex = index,
                taskGroups = taskGroups,
                latestPush = null
            )
        }
    }

    fun setHistorySubPanelState(show: Boolean) {
        setState {
            copy(
                historySubPanelVisible = show,
            )
        }
    }

    /**
     * On success, lastContent is reset, the caller is told, and history is refetched, all on the
     * UI thread. On error the caller's onError runs on whatever thread delivered the error.
     */
    fun deleteHistoryAction(prompt: Prompt, callback: IGetDataCallback<DeleteActionResponse>) {
        Log.i(TAG, "deleteHistoryAction start, id: ${prompt.getId()}")
        compositeDisposable.add(InlineAIRequests.deleteRecentAction(userServiceCollections.getRustClient(), prompt.getId(), object : IGetDataCallback<DeleteActionResponse> {
            override fun onSuccess(data: DeleteActionResponse?) {
                Log.i(TAG, "deleteHistoryAction success")
                ThreadUtils.runOnUIThread {
                    setState {
                        copy(
                            lastContent = ValueHolder(null),
                        )
                    }
                    callback.onSuccess(data)
                    fetchHistoryAction()
                }
            }

            override fun onError(err: ErrorResult) {
                Log.e(TAG, "deleteHistoryAction fail", err)
                callback.onError(err)
            }
        }))
    }

    /**
     * Pushes are dropped unless a current task exists, the session id matches, the unique task id
     * matches, the sequence id has not gone backwards, and the status is Running. Example: a task
     * at seq 5 ignores a push with seq 4 and accepts seq 5 or more. A task with no seq yet accepts
     * any seq, because it is compared with itself.
     */
    override fun onAITaskStatusChange(response: MailAITaskStatusPushResponse) {
        val taskInfo = response.mail_ai_task_status ?: run {
            handleException("onAITaskStatusChange, found taskInfo null")
            return
        }
        Log.i(TAG, "onAITaskStatusChange, session_id=${taskInfo.session_id}, ai_message_id=${taskInfo.ai_message_id}" +
            ", seq_id=${taskInfo.seq_id}, fullContent=${AIContentUtils.maskContent(taskInfo.content)}, status=${taskInfo.status?.name}")
        setState {
            val task = currentTask()
            if (task == null) {
                Log.i(TAG, "onAITaskStatusChange, current task null, return")
                return@setState this
            }
            if (currentSessionID != taskInfo.session_id) {
                Log.i(TAG, "onAITaskStatusChange, invalid session_id, return")
                return@setState this
            }
            if (task.taskID != taskInfo.unique_task_id) {
                Log.i(TAG, "onAITaskStatusChange, invalid task id, return")
                return@setState this
            }
            val lastSeqID = task.seqID ?: taskInfo.seq_id
            if (lastSeqID > taskInfo.seq_id) {
                Log.i(TAG, "onAITaskStatusChange, smaller seq_id, return")
                return@setState this
            }
            if (status != InlineAITaskStatus.Running) {
                Log.i(TAG, "onAITaskStatusChange, not running, return")
                return@setState this
            }
            // The current task object is updated in place. A null ai_message_id keeps the earlier
            // one.
            task.apply {
                seqID = taskInfo.seq_id
                aiMessageId = taskInfo.ai_message_id ?: task.aiMessageId
                fullContent = when (taskInfo.status) {
                    // A failure keeps any partial content and shows the no-answer text only when
                    // nothing arrived.
                    MailAITaskStatus.Status.Failed -> {
                        task.fullContent.ifEmpty { UIHelper.getString(R.string.Mail_MyAI_ChatboxNoAnswerError_Text) }
                    }
                    // A content block replaces whatever was streamed with the try-again text.
                    MailAITaskStatus.Status.TNSBlock -> {
                        UIHelper.getString(R.string.Mail_MyAI_ChatboxWrongAnswer_TryAgain_Text)
                    }
                    MailAITaskStatus.Status.Offline -> {
                        task.fullContent
                    }
                    else -> {
                        // For actions that continue existing text, the pushed content is appended
                        // to the task's origin content. Otherwise the pushed content replaces the
                        // shown text.
                        if (task.quickAction?.second_action == QuickAction.SecondAction.ALLOW_CONTINUE) {
                            (task.originContent ?: "") + (taskInfo.content ?: "")
                        } else {
                            taskInfo.content ?: ""
                        }
                    }
                }
            }
            // The input box is cleared only on the terminal statuses Failed, Success and Offline,
            // so text typed during streaming survives intermediate pushes.
            copy(
                status = InlineAITaskStatus.from(taskInfo.status, this),
                latestPush = response,
                userInputText = if (listOf(MailAITaskStatus.Status.Failed, MailAITaskStatus.Status.Success, MailAITaskStatus.Status.Offline).contains(taskInfo.status)) "" else userInputText,
                lastContent = ValueHolder(null)
            )
        }
    }

    /**
     * A status_code of 13021 turns the state into WrongClient and leaves the session id alone. Any
     * other result, including null data, stores the returned session id, or an empty string.
     */
    private fun createdState(state: InlineAIState, data: MailAICreateTaskResponse?): InlineAIState {
        return when (data?.status_code?.toInt() == 13021) {
            true -> {
                state.copy(
                    status = InlineAITaskStatus.WrongClient
                )
            }
            else -> {
                state.copy(
                    currentSessionID = data?.session_id ?: ""
                )
            }
        }
    }

    /**
     * Builds the request parameters from the action's group. The map is mutable because thread
     * context may be added as mail_context before the request goes out. With the feature gate on,
     * the thread context is fetched first and the task is created in its callback either way, with
     * an empty mail_context on error. The request report is sent at the end without waiting for
     * either call.
     */
    private fun sendTaskRequest(task: InlineAITask, context: InlineAIContext, sessionID: String, isRetry: Boolean) {
        Log.i(TAG, "sendTaskRequest start, task=$task, selected=${AIContentUtils.maskContent(context.selectedText)}")
        val taskType = task.quickAction?.group_type
        val param = when (taskType) {
            // With no quick action, the selection is sent as a JSON object string holding a single
            // text property.
            null -> {
                mutableMapOf(
                    "selected_text" to JsonObject().apply {
                        addProperty("text", context.selectedText)
                    }.toString()
                )
            }
            // Follow-up runs on the previous answer when one exists; otherwise they run on the
            // selected text.
            GroupType.BASIC -> {
                mutableMapOf("content" to (task.originContent ?: context.selectedText))
            }
            GroupType.TEMPLATE,
            GroupType.DRAFT_MAIL -> {
                // The action's prefix is stripped so only what the user typed after it is sent.
                mutableMapOf("content" to task.userInput.removePrefix(QuickActionUtils.getPrefix(task.quickAction)))
            }
            GroupType.CHANGE_TONE -> {
                mutableMapOf("content" to (task.originContent ?: ""))
            }
            GroupType.CHAT_INPUT -> {
                mutableMapOf(
                    "select_mail_content" to context.selectedText,
                    "instruction" to task.userInput
                )
            }
            GroupType.DRAFT_REPLY -> {
                mutableMapOf(
                    "history_quote_content" to context.quoteContent,
                )
            }
            GroupType.DRAFT_REPLY_CUSTOM -> {
                mutableMapOf(
                    "history_quote_content" to context.quoteContent,
                    "user_completion" to task.userInput.removePrefix(QuickActionUtils.getPrefix(task.quickAction))
                )
            }
            else -> {
                // Debug builds crash. Release builds send the stripped input as content.
                if (Host.getInstance().isDebug) throw RuntimeException("UNCLASSIFIED should not send request")
                mutableMapOf("content" to task.userInput.removePrefix(QuickActionUtils.getPrefix(task.quickAction)))
            }
        }

        // Kept as a Runnable so the same request can run either directly or from either
        // thread-context callback.
        val createRequestImpl = Runnable {
            InlineAIRequests.createTask(
                client = userServiceCollections.getRustClient(),
                taskID = task.taskID,
                taskType = task.actionType,
                cmd = task.cmd,
                param = param,
                userInput = task.userInput,
                sessionID = sessionID,
                userText = task.quickAction?.let { action ->
                    QuickActionUtils.getUserText(action) ?: task.userInput
                } ?: task.userInput,
                callback = object : IGetDataCallback<MailAICreateTaskResponse> {
                    override fun onSuccess(data: MailAICreateTaskResponse?) {
                        Log.i(TAG, "sendTaskRequest success, sessionID=${data?.session_id}")
                        setState {
                            createdState(this, data)
                        }
                        // Only free-form user prompts are recorded as history, so only they
                        // trigger a history refresh.
                        if (task.actionType == PromptActionType.USER_PROMPT) {
                            fetchHistoryAction()
                        }
                    }

                    override fun onError(err: ErrorResult?) {
                        Log.e(TAG, "sendTaskRequest fail", err)
                        setState {
                            copy(
                                status = InlineAITaskStatus.Fail
                            )
                        }
                    }
                }
            )
        }
        if (userServiceCollections.getFeatureGating().isEnabled(MailFeatureGatingKey.FEATURE_KEY_AI_PROMPT_OPT)) {
            compositeDisposable.add(InlineAIRequests.fetchThreadContext(
                    client = userServiceCollections.getRustClient(),
                    scene = if (context.isReply) MailAIGetThreadContextRequest.MailAIThreadContextScene.AI_REPLY else MailAIGetThreadContextRequest.MailAIThreadContextScene.AI_NEW_DRAFT,
                    elementIds = context.draft?.threadId,
                    selectObjectAddress = context.draft?.receivers?.mapNotNull { it?.address }?.toMutableList() ?: mutableListOf(),
                    callback = object : IGetDataCallback<MailAIGetThreadContextResponse> {
                        override fun onSuccess(data: MailAIGetThreadContextResponse?) {
                            Log.i(TAG, "mailAIGetThreadContext success, len=${data?.context?.length}")
                            data?.context?.also { param["mail_context"] = it }
                            createRequestImpl.run()
                        }

                        override fun onError(err: ErrorResult?) {
                            Log.e(TAG, "mailAIGetThreadContext fail: ${err?.getDebugMsg()}")
                            param["mail_context"] = ""
                            createRequestImpl.run()
                        }
                    }
            ))
        } else {
            createRequestImpl.run()
        }
        withState {
            NewStatistics.reportTaskRequest(it.globalId, task.quickAction?.report_name ?: "chat", it.taskGroups.size, isRetry, task.taskID)
        }
    }

    /**
     * Logs in every build but throws only in debug builds, so unexpected paths fail loudly during
     * development and are just logged in release.
     */
    fun handleException(msg: String, exception: Exception? = null) {
        Log.e(TAG, msg, exception)
        if (Host.getInstance().isDebug) throw RuntimeException(msg)
    }

    /**
     * Ignores the requested class and always builds an InlineAIViewModel with the captured
     * container, so it is only suitable for obtain.
     */
    private class ViewModelFactory(
        private val userServiceCollections: UserServiceContainer
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return InlineAIViewModel(userServiceCollections) as T
        }
    }
}
