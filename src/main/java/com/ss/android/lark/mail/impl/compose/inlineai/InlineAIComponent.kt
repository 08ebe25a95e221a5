/*
 * Runs the inline AI writing panel inside the mail compose screen by joining three parts: the AI
 * UI SDK panel, a shared InlineAIViewModel state store, and an InlineAIDelegate that owns the real
 * editor. Panel events arrive in MailInlineAISdkOperationCallback, which changes the view model.
 * Subscriptions made in bindState react to state changes: they redraw the panel, stream content
 * into either a read-only preview web view or the editor, and scroll it. A conversation begins
 * with startNewConversation or invokeAIForCompletion. Every way out ends in processResult, which
 * accepts or discards the result, cancels the backend task, reports feedback and resets the state.
 */
package com.ss.android.lark.mail.impl.compose.inlineai

import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.ScrollView
import androidx.lifecycle.Lifecycle
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.lark.pb.email.client.v1.QuickAction
import com.larksuite.arch.jack.MvpView
import com.larksuite.component.universe_design.dialog.UDDialogBuilder
import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.callback.IGetDataCallback
import com.larksuite.framework.thread.ThreadUtils
import com.larksuite.framework.utils.ICUUtils
import com.ss.android.lark.inline.ai.api.ScenarioType
import com.ss.android.lark.inline.ai.api.ui.FeedbackConfig
import com.ss.android.lark.inline.ai.api.ui.Operate
import com.ss.android.lark.inline.ai.api.ui.Prompt
import com.ss.android.lark.inline.ai.api.ui.PromptGroup
import com.ss.android.lark.log.Log
import com.ss.android.lark.mail.impl.Host
import com.ss.android.lark.mail.impl.compose.inlineai.entity.FeedBackChoice
import com.ss.android.lark.mail.impl.compose.inlineai.entity.InlineAIOperateType
import com.ss.android.lark.mail.impl.compose.inlineai.entity.InlineAITaskStatus
import com.ss.android.lark.mail.impl.mailtoolbar.ComposeWebView
import com.ss.android.lark.mail.impl.mailtoolbar.MailEditorWebView
import com.ss.android.lark.mail.impl.monitor.NewStatistics
import com.ss.android.lark.mail.impl.utils.DarkModeUtils
import com.ss.android.lark.mail.impl.view.BaseMailFragmentActivity
import com.ss.android.lark.myai.MyAIModule
import com.ss.android.lark.pb.office_ai_inline.DeleteActionResponse
import com.ss.android.lark.resources.R
import com.ss.android.lark.utils.UIHelper
import inlineaimodel.InlineAIContext
import inlineaimodel.InlineAIState
import inlineaisdk.FeedbackCallback
import inlineaisdk.InlineAIOperationCallback
import inlineaisdk.SdkConfigHolder
import inlineaiservice.InlineAIService
import inlineaiutil.AIContentUtils
import inlineaiutil.QuickActionFilter
import inlineaiutil.QuickActionUtils
import io.reactivex.disposables.CompositeDisposable
import mailapi.MailRustApi
import maildatabinding.MailInlineAiPreviewBinding
import mailtoast.MailToast
import webinit.WebEngineInitializer
import java.util.HashMap

/**
 * getLifecycle returns the activity's lifecycle rather than one of its own.
 */
class InlineAIComponent(private val activity: BaseMailFragmentActivity, private val delegate: InlineAIDelegate) :
    MvpView {

    companion object {
        private const val TAG = "InlineAITracker_InlineAIComponent"
    }

    fun getActivity() = activity

    fun getDelegate() = delegate

    /**
     * Created on first use; AI output is written here instead of the editor when the state is in
     * preview mode, and its own scrollbar is off because the wrapping scrollView does the
     * scrolling.
     */
    private val previewWebViewLazy = lazy {
        createPreviewWebView(activity).apply {
            isVerticalScrollBarEnabled = false
            setBackgroundColor(UIHelper.getColor(R.color.bg_float))
        }
    }
    private val previewWebView: ComposeWebView by previewWebViewLazy

    /**
     * Moves previewWebView into the inflated container, detaching it from any earlier parent
     * first, since addView throws for a child that already has a parent; WRAP_CONTENT height lets
     * it grow so the ScrollView can scroll it.
     */
    private val scrollView: ScrollView by lazy {
        val inlineView = MailInlineAiPreviewBinding.inflate(LayoutInflater.from(activity), null, false)
        val finalView = inlineView.root
        (previewWebView.parent as? ViewGroup)?.removeView(previewWebView)
        finalView.addView(previewWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        finalView
    }

    /**
     * Full-screen overlay added to the delegate's container while the panel is up and removed on
     * Stop; it forwards scrolling to the editor's scroll target, and a tap without a drag counts
     * as a request to leave via handlerUserQuitEvent.
     */
    private val scrollEventDelegateView: ScrollEventDelegateView by lazy {
        ScrollEventDelegateView(activity).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setTargetView(delegate.getScrollTargetView())
            setOnTouchButNotDrag {
                handlerUserQuitEvent()
            }
        }
    }

    /**
     * One view model per activity; all reads go through withState and all changes through its
     * methods.
     */
    private val stateManager: InlineAIViewModel = InlineAIViewModel.obtain(activity, activity.mailUserServiceCollections)

    /**
     * Built eagerly during construction from the first registered InlineAIService for the Email
     * scenario; the callback is the inner class below, so SDK events reach this instance and its
     * stateManager.
     */
    private val uiSdk = ClaymoreServiceLoader.loadFirst(InlineAIService::class.java).createUISdk(createSdkConfig(), createSdkCallback())

    /**
     * Holds the cancel-task subscriptions started in processResult.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Time of the last scrollPreview that actually ran, used for its 500 ms throttle.
     */
    private var lastPreviewScrollTime = 0L

    /**
     * Null until a conversation starts and again after Stop; otherwise true when the starting
     * context had selected text. Only getSceneType reads it.
     */
    private var hasInputContent: Boolean? = null

    /**
     * True for conversations opened through invokeAIForCompletion, false for startNewConversation.
     */
    private var isCompletionMode = false

    override fun getLifecycle(): Lifecycle {
        return activity.lifecycle
    }

    /**
     * A normal conversation is always blank_mail; completion mode splits on selection, and a null
     * hasInputContent counts as unselected.
     */
    private fun getSceneType() = if (!isCompletionMode) {
        NewStatistics.MyaiSceneType.blank_mail
    } else {
        if (hasInputContent == true) {
            NewStatistics.MyaiSceneType.selected_content
        } else {
            NewStatistics.MyaiSceneType.unselect_content
        }
    }

    /**
     * Confirms before leaving. Leave discards when in preview mode, because preview content never
     * reached the editor; in editor mode it accepts with isSelectedAll true. Cancel only
     * dismisses. The view event is reported right after show(), with the scene type at that
     * moment.
     */
    private fun showDiscardDialog() {

        UDDialogBuilder(activity).apply {
            title(R.string.Mail_MyAI_DiscardAndLeave_Title)
            titleBold(true)
            message(AIContentUtils.getString(R.string.Mail_MyAINickname_DiscardAndLeave_Desc))
            messageGravity(Gravity.CENTER)
            addActionButton(R.id.ud_dialog_btn_primary, R.string.Mail_MyAI_DiscardAndLeave_Cancel_Bttn) { dialog, _ -> dialog.dismiss() }
            addActionButton(R.id.ud_dialog_btn_secondary, R.string.Mail_MyAI_DiscardAndLeave_Leave_Bttn, DialogInterface.OnClickListener { _, _ ->
                stateManager.withState {
                    if (it.isPreviewMode) {
                        processResult(false)
                    } else {
                        processResult(true, true)
                    }
                }
                NewStatistics.reportDiscardDialogClick("confirm")
            })
            autoDismiss(true)
        }.show()
        val scenarioType = getSceneType()
        stateManager.withState { NewStatistics.reportDiscardDialogView(scenarioType, delegate.getSelectedContent().isNotEmpty(), it.reportExtra) }
    }

    private fun createSdkConfig() =
        SdkConfigHolder.Builder(activity, ScenarioType.Email).setDebug(Host.getDependency().isDebug()).build()

    private fun createSdkCallback() = MailInlineAISdkOperationCallback()

    inner class MailInlineAISdkOperationCallback : InlineAIOperationCallback {

        // Non-string payloads are ignored. The text starts a new task without a quick action, and
        // only its length is logged, never the text.
        override fun onClickSend(text: Any) {
            if (text !is String) return
            Log.i(TAG, "sdk callback, onClickSend, text=${text.length}")
            stateManager.startNewTask(null, text, false)
            stateManager.withState { NewStatistics.reportPanelClick(getSceneType(), delegate.getSelectedContent().isNotEmpty(), it.reportExtra, "send", null) }
            NewStatistics.reportInlineAIClick("send")
        }

        override fun onClickPrompt(prompt: Prompt) {
            Log.i(TAG, "sdk callback, onClickPrompt")
            // History entry types are handled as history only while the history feature is
            // enabled; otherwise they fall through to quick-action handling like any prompt.
            if (stateManager.historyActionEnable && listOf("history_prompt", "__history_action_more__").contains(prompt.type)) {
                invokeHistoryAction(prompt)
                NewStatistics.reportInlineAIClick("click_choose_recent_command")
            } else {
                handleQuickActionPrompt(prompt)
            }
        }

        // Finds the quick action whose id string equals the prompt id. If its child_type is set
        // and not NONE, it acts as a group: actions whose group_type equals that child type open
        // as a sub-panel instead of running. A leaf action, or a prompt with no match, is applied
        // directly. Only matched actions are reported.
        private fun handleQuickActionPrompt(prompt: Prompt) {
            val quickActions = stateManager.quickActions
            val quickAction = quickActions.find { it.id.toString() == prompt.id }
            if (!listOf(null, QuickAction.GroupType.NONE).contains(quickAction?.child_type)) {
                val subActions = quickActions.filter { it.group_type == quickAction?.child_type }
                uiSdk.showSubPrompts(listOf(PromptGroup("", ArrayList(subActions.map { AIContentUtils.quickActionToPrompt(it) }))), "fullScreen")
            } else {
                stateManager.applyPrompt(prompt)
            }
            if (quickAction != null) {
                stateManager.withState {
                    NewStatistics.reportPanelClick(getSceneType(), delegate.getSelectedContent().isNotEmpty(), it.reportExtra, "quick_command", quickAction.report_name) }
            }
        }

        // The more entry opens history actions from index 5 onward in a sub-panel; for example, 8
        // actions show items 5 to 7. With fewer than five, the request is logged and dropped. The
        // sub-panel flag is set before showing and cleared by the SDK close callback, which is how
        // deletion knows whether to refresh it.
        private fun invokeHistoryAction(prompt: Prompt) {
            if (prompt.type == "__history_action_more__") {
                val allItems = stateManager.historyActions.map { AIContentUtils.historyActionToPrompt(it) }
                if (allItems.size < 5) {
                    Log.e(TAG, "invokeHistoryAction try show more action, but not enough action")
                    return
                } else {
                    stateManager.setHistorySubPanelState(true)
                    uiSdk.showSubPrompts(listOf(PromptGroup("", ArrayList(allItems.subList(5, allItems.size)))), "fullScreen") {
                        stateManager.setHistorySubPanelState(false)
                    }
                }

            } else {
                // Any other history prompt is applied as a task.
                stateManager.applyHistoryPrompt(prompt)
            }
        }

        override fun onDeleteHistoryPrompt(prompt: Prompt) {
            Log.i(TAG, "onDeleteHistoryPrompt")
            // Captured before deletion so the success handler knows where the removed entry sat.
            val actionIndex = stateManager.historyActions.indexOfFirst { it.mid == prompt.id }
            stateManager.deleteHistoryAction(prompt, object : IGetDataCallback<DeleteActionResponse> {
                override fun onSuccess(data: DeleteActionResponse?) {
                    MailToast().setTextRes(R.string.Mail_shared_MyAI_RecentPrompts_Deleted_Toast).show()
                    // If the sub-panel is open, getHistoryActions then reports more than five
                    // entries, and the deleted entry was itself in the sub-panel (index 5 or
                    // above), the sub-panel is redrawn with the remaining tail. For example,
                    // deleting index 6 when 7 entries remain redraws items 5 and 6. In any other
                    // case an open sub-panel is closed.
                    stateManager.withState { state ->
                        if (state.isHistorySubPanelShowing && stateManager.historyActions.size > 5 && actionIndex >= 5) {
                            val allItems = stateManager.historyActions.map { action -> AIContentUtils.historyActionToPrompt(action) }
                            uiSdk.showSubPrompts(
                                listOf(PromptGroup("", ArrayList(allItems.subList(5, allItems.size)))),
                                "fullScreen",
                                true
                            ) {
                                stateManager.setHistorySubPanelState(false)
                            }
                        } else if (state.isHistorySubPanelShowing) {
                            uiSdk.closeSubPrompts()
                        }
                    }
                }

                // On failure only a toast is shown; panel state is left as it was.
                override fun onError(err: ErrorResult) {
                    MailToast()
                        .setTextRes(R.string.Mail_shared_MyAI_RecentPrompts_UnableToDeleteTryAgain_Toast)
                        .asError()
                        .show()
                }

            })
            NewStatistics.reportInlineAIClick("click_delete_recent_command_button")
        }

        // Dispatches panel buttons by InlineAIOperateType. Any exception inside the block is
        // logged as a conversion error and passed to handleException rather than escaping the SDK
        // callback.
        override fun onClickOperation(operate: Operate) {
            Log.i(TAG, "sdk callback, onClickOperation, operate=${operate.text}")
            try {
                stateManager.withState {
                    val type = InlineAIOperateType.fromOperate(operate)
                    when (type) {
                        InlineAIOperateType.Replace -> {
                            // Replace does real work only in preview mode: the preview exports its
                            // content as a delta set, the delegate applies it at the original
                            // selection range, and the preview is cleared once that finishes. In
                            // editor mode the content is already in place and only the click is
                            // reported.
                            if (it.isPreviewMode) {
                                Log.i(TAG, "sdk callback, onClickOperation replace, in HARD situation")
                                previewWebView.getDeltaSet(object : InlineAIDelegate.DeltaSetCallback {
                                    override fun onDeltaSet(deltaSet: String) {
                                        delegate.applyOperation(InlineAIOperateType.Replace, deltaSet, it.inlineAIContext.range) {
                                            previewWebView.clearContent()
                                        }
                                    }
                                })
                            }
                            NewStatistics.reportPanelClick(getSceneType(), delegate.getSelectedContent().isNotEmpty(), it.reportExtra, "replace", null)
                        }
                        // Insert and InsertBelow share this branch and pass their own type to the
                        // delegate, but both are reported as insert_below.
                        InlineAIOperateType.InsertBelow, InlineAIOperateType.Insert -> {
                            if (it.isPreviewMode) {
                                Log.i(TAG, "sdk callback, onClickOperation insert below, in HARD situation")
                                previewWebView.getDeltaSet(object : InlineAIDelegate.DeltaSetCallback {
                                    override fun onDeltaSet(deltaSet: String) {
                                        delegate.applyOperation(type, deltaSet, it.inlineAIContext.range) {
                                            previewWebView.clearContent()
                                        }
                                    }
                                })
                            }
                            NewStatistics.reportPanelClick(getSceneType(), delegate.getSelectedContent().isNotEmpty(), it.reportExtra, "insert_below", null)
                        }
                        // Adjust offers only quick actions whose second_action is ALLOW or
                        // ALLOW_CONTINUE.
                        InlineAIOperateType.Adjust -> {
                            val quickActions = stateManager.quickActions
                            val subActions = quickActions.filter { listOf(QuickAction.SecondAction.ALLOW, QuickAction.SecondAction.ALLOW_CONTINUE).contains(it.second_action) }
                            uiSdk.showSubPrompts(listOf(PromptGroup("", ArrayList(subActions.map { action -> AIContentUtils.quickActionToPrompt(action) }))), "fullScreen")
                            NewStatistics.reportPanelClick(getSceneType(), delegate.getSelectedContent().isNotEmpty(), it.reportExtra, "adjust", null)
                        }
                        InlineAIOperateType.Retry -> {
                            stateManager.retryCurrentTask()
                            NewStatistics.reportPanelClick(getSceneType(), delegate.getSelectedContent().isNotEmpty(), it.reportExtra, "retry_again", null)
                        }
                        // Quit ends without accepting; Done accepts with isSelectedAll false.
                        InlineAIOperateType.Quit -> processResult(false, true)
                        InlineAIOperateType.Done -> processResult(true)
                        else -> {
                        }
                    }
                }

            } catch (e: Exception) {
                stateManager.handleException("onClickOperation convert enum error", e)
            }
        }

        // Reports delete_recent_command when the user empties the input on a finished task
        // (success, fail or wrong client) while the input still held that task's prompt. The check
        // reads the state before the new text is stored.
        override fun onInputTextChange(text: String) {
            stateManager.withState {
                if (listOf(InlineAITaskStatus.Success, InlineAITaskStatus.Fail, InlineAITaskStatus.WrongClient).contains(it.status) &&
                    it.userInput == it.currentTask?.userPrompt && text.isEmpty()) {
                    NewStatistics.reportInlineAIClick("delete_recent_command")
                }
            }
            stateManager.setUserInputText(text)
        }

        override fun onClickStop() {
            Log.i(TAG, "sdk callback, onClickStop")
            stateManager.stopCurrentTask()
            stateManager.withState { NewStatistics.reportPanelClick(getSceneType(), delegate.getSelectedContent().isNotEmpty(), it.reportExtra, "stop", null) }
        }

        // If the current task's choice is not Unselected after the toggle, the SDK feedback form
        // gets the response id, the Email scenario name, the prompt text (or the quick action's
        // display name when the prompt is empty), and the generated content; only then is the
        // click reported.
        override fun onClickFeedback(like: Boolean, iFeedbackCallback: FeedbackCallback?) {
            Log.i(TAG, "sdk callback, onClickFeedback, like=$like")
            stateManager.toggleTaskFeedBack(like)
            stateManager.withState {
                if (it.currentTask?.feedbackChoice != FeedBackChoice.Unselected) {
                    iFeedbackCallback?.onFeedback(
                            FeedbackConfig(it.currentTask?.responseId, ScenarioType.Email.name, it.currentTask?.userPrompt?.ifEmpty { it.currentTask?.quickAction?.let { action -> QuickActionUtils.getDisplayName(action) } }, it.currentTask?.content))
                    NewStatistics.reportPanelClick(getSceneType(), delegate.getSelectedContent().isNotEmpty(), it.reportExtra, if (like) "agree" else "disagree", null)
                }
            }
        }

        override fun onClickHistory(isNext: Boolean) {
            Log.i(TAG, "sdk callback, onClickHistory, isNext=$isNext")
            stateManager.switchTask(isNext)
            // In editor mode the delegate readjusts the editor scroll after the task switch.
            stateManager.withState { if (!it.isPreviewMode) delegate.adjustEditorScroll(true, true, 0) }
        }

        override fun onUserQuitOnboarding(code: Int) {
            Log.i(TAG, "sdk callback, onUserQuitOnboarding code=$code")
            // Leaving onboarding ends the conversation without accepting.
            processResult(false, false)
        }

        override fun onNeedOnBoarding(needOnBoarding: Boolean) {
            Log.i(TAG, "onNeedOnBoarding, needOnBoarding=$needOnBoarding")
        }

        override fun onExtraOperation(type: String, data: Any) {
            Log.i(TAG, "onExtraOperation, type=$type")
        }

        override fun onHeightChange(height: Int) {
            Log.i(TAG, "onHeightChange, height=$height")
            // Writes the height straight into conversationData, where scrollPreview reads it as
            // part of its editor offset, then tells the delegate.
            stateManager.withState {
                it.conversationData.panelHeight = height
                delegate.onPanelHeightChanged(height)
            }
        }

        override fun onKeyboardChange(show: Boolean) {
            Log.i(TAG, "sdk callback, onKeyboardChange, show=$show")
            stateManager.setKeyboardStatus(show)
        }

        override fun onRangeEditClick() {
            Log.i(TAG, "onRangeEditClick")
        }

        override fun onClosePanel(closeType: String) {
            Log.i(TAG, "sdk callback, onClosePanel")
            // Closing the panel and confirming close both take the same quit path, so the discard
            // dialog and the accept or discard rules apply to both.
            handlerUserQuitEvent()
        }

        override fun onCloseConfirm(closeType: String) {
            Log.i(TAG, "sdk callback, onCloseConfirm")
            handlerUserQuitEvent()
        }
    }

    /**
     * Touching scrollView runs its lazy initializer, so previewWebView is already inside the
     * container before refreshPanel builds a panel from it.
     */
    private fun clearPreview() {
        previewWebView.clearContent()
        scrollView
    }

    fun isPanelShowing() = uiSdk.isShowing().value

    /**
     * Two subscriptions. The first redraws the panel whenever status, current task index,
     * conversation data, last push or the refreshPanel flag changes. The second reacts only to
     * status changes, with side effects per status.
     */
    fun bindState() {
        clearPreview()
        stateManager.init()
        stateManager.selectSubscribe(
            InlineAIState::status,
            InlineAIState::currentTaskIndex,
            InlineAIState::conversationData,
            InlineAIState::lastPush,
            InlineAIState::refreshPanel
        ) {
            this@InlineAIComponent.refreshPanel(this)
        }
        stateManager.selectSubscribe(InlineAIState::status) {
            when (status) {
                InlineAITaskStatus.Init -> delegate.onTaskInit(inlineAIContext)
                // Still initializes the delegate, but warns that the service is unavailable.
                InlineAITaskStatus.InitWithoutQuickActions -> {
                    delegate.onTaskInit(inlineAIContext)
                    MailToast().asError()
                        .setText(AIContentUtils.getString(R.string.Mail_MyAINickname_ServiceUnavailable_Retry_Toast))
                        .show()
                }
                // Tells the delegate whether this is the conversation's first task (tasks.size ==
                // 1); the container scrollbar stays hidden while content streams in.
                InlineAITaskStatus.Running -> {
                    delegate.onTaskRunning(tasks.size == 1, isPreviewMode, inlineAIContext)
                    scrollView.isVerticalScrollBarEnabled = false
                }
                // Tears the UI down: hides the SDK panel, removes the touch overlay and clears
                // hasInputContent.
                InlineAITaskStatus.Stop -> {
                    uiSdk.hidePanel()
                    delegate.getContainerView()?.removeView(scrollEventDelegateView)
                    hasInputContent = null
                }
                // Stops the task, brings the scrollbar back after 300 ms and shows a retry toast.
                InlineAITaskStatus.Fail -> {
                    stateManager.stopCurrentTask()
                    scrollView.postDelayed({
                        scrollView.isVerticalScrollBarEnabled = true
                    }, 300)

                    MailToast().asError()
                        .setText(AIContentUtils.getString(R.string.Mail_MyAINickname_ServiceUnavailable_Retry_Toast))
                        .show()
                }
                // After 500 ms on the UI thread, schedules the scrollbar to return 300 ms later
                // and calls scrollPreview undelayed, which skips the throttle so the final content
                // is always scrolled to.
                InlineAITaskStatus.Success -> {
                    ThreadUtils.runOnUIThread({
                        scrollView.postDelayed({
                            scrollView.isVerticalScrollBarEnabled = true
                        }, 300)
                        scrollPreview(isPreviewMode, false)
                    }, 500)
                }
                // Handled like Fail, but the toast text has its aiName placeholder filled by ICU
                // formatting with the current MyAI nickname.
                InlineAITaskStatus.WrongClient -> {
                    stateManager.stopCurrentTask()
                    scrollView.postDelayed({
                        scrollView.isVerticalScrollBarEnabled = true
                    }, 300)

                    val fomerString = previewWebView.context.getString(R.string.Mail_MyAI_UseLarkAccessAI_aiName_SystemText)
                    val upgradeString = ICUUtils.icuFormat(fomerString, "aiName", MyAIModule.getInstance().getMyAIService().getAiNickname().value)
                    MailToast().asError()
                        .setText(upgradeString)
                        .show()
                }
                else -> {

                }
            }
        }
    }

    /**
     * An unfinished conversation is ended without accepting, and only after that is the view model
     * destroyed.
     */
    fun destroy2() {
        stateManager.withState {
            if (!it.status.isStopStatus) {
                processResult(false, false)
            }
            stateManager.destroy()
            if (previewWebViewLazy.isInitialized()) {
                (previewWebView.parent as? ViewGroup)?.removeView(previewWebView)
                previewWebView.webView.destroy()
            }
        }
    }

    /**
     * Shared exit path for taps outside the panel, panel close and close confirm. Once stopped it
     * does nothing. If the state asks for confirmation, the dialog decides. Otherwise a finished
     * task in editor mode is accepted with isSelectedAll true, and anything else (still running,
     * or preview mode) ends without accepting.
     */
    fun handlerUserQuitEvent() {
        stateManager.withState {
            if (it.status.isStopStatus) {
                Log.i(TAG, "handlerUserQuitEvent no need")
                return@withState
            }
            if (it.needDiscardConfirm) {
                showDiscardDialog()
            } else if (listOf(InlineAITaskStatus.Success, InlineAITaskStatus.Fail, InlineAITaskStatus.WrongClient).contains(
                    it.status) &&
                !it.isPreviewMode) {
                processResult(true, !it.isPreviewMode)
            } else {
                processResult(false)
            }
        }
    }

    /**
     * For any status other than Fail, WrongClient or a stop status, it builds the panel from the
     * state, the preview container and the quick and history actions, shows it, and adds the touch
     * overlay only when it has no parent, so it is never added twice. It returns the same state
     * unchanged.
     */
    private fun refreshPanel(state: InlineAIState): InlineAIState {
        Log.i(TAG, "refresh panel, status=${state.status}")
        if (state.status != InlineAITaskStatus.Fail &&
            state.status != InlineAITaskStatus.WrongClient &&
            !state.status.isStopStatus) {
            val context = activity.mailUserServiceCollections
            val panel = QuickActionFilter.buildPanel(context,
                    state,
                    scrollView,
                    stateManager.quickActions,
                    stateManager.historyActions
                )
            Log.i(TAG, "show panel")
            uiSdk.showPanel(panel)
            if (scrollEventDelegateView.parent == null) {
                delegate.getContainerView()?.addView(scrollEventDelegateView)
            }
        }
        // After a push with non-empty content, the content goes to the preview in preview mode or
        // to the editor otherwise; while Running, the scroll that follows goes through the 500 ms
        // throttle.
        if (state.lastPush != null) {
            state.currentTask?.content?.let {
                if (it.isNotEmpty()) {
                    if (state.isPreviewMode) {
                        previewWebView.setContent(it, true)
                    } else {
                        delegate.showResultContent(it)
                    }
                    if (state.status == InlineAITaskStatus.Running) {
                        scrollPreview(state.isPreviewMode, true)
                    }
                }
            }
        }
        return state
    }

    /**
     * Builds the display-only preview editor: registered with the host under a fixed name,
     * JavaScript on, universal access from file URLs off, the host user agent, and third-party
     * cookies accepted.
     */
    fun createPreviewWebView(activity: BaseMailFragmentActivity): MailEditorWebView {
        return with(MailEditorWebView(activity)) {
            Host.getDependency().onCreateWebView(webView, "mail_preview_compose_webView")
            setBridgeWebViewClient(InlineAIPreviewWebViewClient(this))
            settings.javaScriptEnabled = true
            settings.allowUniversalAccessFromFileURLs = false
            settings.userAgentString = Host.getDependency().getUA()
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
            webView.resumeTimers()
            // Stops any load and clears history so the reused engine starts empty before
            // initEditor loads.
            webView.stopLoading()
            webView.clearHistory()
            val urlMap = HashMap<String, String>()
            // Env values 3 or 4 set staging to true; every other value sets it to false.
            when (Host.getDependency().getEnv()) {
                1, 2 -> {
                    urlMap["staging"] = "false"
                }
                3, 4 -> {
                    urlMap["staging"] = "true"
                }
                else -> {
                    urlMap["staging"] = "false"
                }
            }
            urlMap["userId"] = activity.mailUserServiceCollections.getUserInfo().getUserId()
            urlMap["atUserEnable"] = "true"
            urlMap["inline_image"] = "true"
            urlMap["isOversea"] = Host.getDependency().isLarkEnv().toString()
            urlMap["isDarkMode"] = DarkModeUtils.isDarkMode().toString()
            urlMap["bgTransparent"] = "true"
            initEditor(urlMap)
            WebEngineInitializer.init(activity.application)
            // The preview cannot be edited; its content reaches the editor only through the
            // delta-set export in onClickOperation.
            setEditable(false)
            this
        }
    }

    /**
     * On accept, the delegate takes the result, passing isSelectedAll through, and the apply is
     * reported with the task count. On reject, the delegate discards only in editor mode, because
     * preview content never entered the editor; isSelectedAll is then unused.
     */
    private fun processResult(ifAcceptContent: Boolean, isSelectedAll: Boolean = false) {
        stateManager.withState { state ->

            if (ifAcceptContent) {
                delegate.acceptResult(isSelectedAll)
                NewStatistics.reportApplyResult(state.realScenario, state.currentTask?.quickAction?.report_name ?: "", state.tasks.size)
            } else if (!state.isPreviewMode) {
                delegate.discardResult()
            }
            // The cancel call is fire-and-forget; errors are only logged, and its subscription is
            // kept in disposables.
            disposables.add(
                MailRustApi.mailAICancelTask(activity.mailUserServiceCollections.getRustClient(), state.currentTask?.taskId)
                    .subscribe({ }, { Log.e(TAG, "mailAICancelTask error: $it") })
            )
            previewWebView.clearContent()

            // The delegate gets back the original context content and range together with the
            // accept decision.
            delegate.onResultApplied(state.inlineAIContext.content, state.inlineAIContext.range, ifAcceptContent)

            // report the feedback given on each task of the conversation
            for (historyTask in state.tasks) {
                if (historyTask.feedbackChoice != FeedBackChoice.Unselected) {
                    NewStatistics.reportFeedback(
                        state.realScenario,
                        historyTask.taskId,
                        historyTask.feedbackChoice == FeedBackChoice.Like,
                        historyTask.quickAction?.report_name ?: "chat"
                    )
                }
            }
            // reset runs after every step above has read this conversation's tasks.
            stateManager.reset()
        }
    }

    /**
     * A delayed (streaming) call within 500 ms of the last scroll is skipped, while undelayed
     * calls always run and restart the clock. For example, with the last scroll at t=1000, a
     * delayed call at 1300 is skipped and one at 1600 runs. Preview mode posts a scroll of the
     * container to the web view's bottom; editor mode asks the delegate to adjust by 40 dp plus
     * the panel height.
     */
    private fun scrollPreview(isPreviewMode: Boolean, delayed: Boolean) {

        val now = System.currentTimeMillis()
        if (delayed && now - lastPreviewScrollTime < 500) return
        lastPreviewScrollTime = now
        if (isPreviewMode) {
            previewWebView.post {
                scrollView.scrollTo(0, previewWebView.bottom)
            }
        } else {
            stateManager.withState {
                delegate.adjustEditorScroll(false, true, UIHelper.dp2px(40f) + it.conversationData.panelHeight)
            }
        }
    }

    /**
     * Completion entry point: the delegate is told completion is true, the preview is cleared, and
     * the view model is seeded with the context and the selected content. The scene fields are set
     * afterwards, and nothing is reported here.
     */
    fun invokeAIForCompletion(inlineAIContext: InlineAIContext, hasContent: Boolean) {
        Log.i(TAG, "invokeAIForCompletion")
        delegate.onStartConversation(inlineAIContext, true)
        previewWebView.clearContent()
        stateManager.startNewConversationForCompletion(inlineAIContext, hasContent, delegate.getSelectedContent())
        hasInputContent = inlineAIContext.selectedText.isNotEmpty()
        isCompletionMode = true
    }

    /**
     * Same order as the completion entry point, but a plain conversation. isCompletionMode is
     * cleared before getSceneType runs, so the panel view is reported as blank_mail.
     */
    fun startNewConversation(inlineAIContext: InlineAIContext, hasContent: Boolean) {
        Log.i(TAG, "startNewConversation")
        delegate.onStartConversation(inlineAIContext, false)
        previewWebView.clearContent()
        stateManager.startNewConversation(inlineAIContext, hasContent)
        hasInputContent = inlineAIContext.selectedText.isNotEmpty()
        isCompletionMode = false
        NewStatistics.reportInvokeAI(inlineAIContext.selectedText.isNotEmpty())
        NewStatistics.reportPanelView(getSceneType(), delegate.getSelectedContent().isNotEmpty(), hasContent)
    }
}
