/*
 * Stand-in for the mail AI backend behind the Rust SDK: quick actions, recent prompts, thread context,
 * and tasks whose answer, computed from the prompt by the AI backend, streams back on the main thread
 * as status pushes through Watchers until the task is cancelled.
 */
package mailrequest

import aibackend.AIBackend
import android.os.Handler
import android.os.Looper
import com.bytedance.lark.pb.email.client.v1.MailAICreateTaskResponse
import com.bytedance.lark.pb.email.client.v1.MailAIGetQuickActionResponse
import com.bytedance.lark.pb.email.client.v1.MailAIGetThreadContextRequest
import com.bytedance.lark.pb.email.client.v1.MailAIGetThreadContextResponse
import com.bytedance.lark.pb.email.client.v1.MailAITaskStatus
import com.bytedance.lark.pb.email.client.v1.MailAITaskStatusPushResponse
import com.bytedance.lark.pb.email.client.v1.PromptActionType
import com.bytedance.lark.pb.email.client.v1.QuickAction
import com.bytedance.lark.rustclient.api.RustClient
import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.mail.impl.core.Watchers
import com.ss.android.lark.pb.office_ai_inline.DeleteActionResponse
import com.ss.android.lark.pb.office_ai_inline.GetRecentActionsResponse
import com.ss.android.lark.pb.office_ai_inline.HistoryAction
import inlineaipush.InlineAIStatusListener
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Each call posts its answer to the main looper and skips it if the returned Disposable is
 * disposed first. createTask records the task's params, puts a non-empty user prompt first in
 * recent, posts its session reply, then posts one status push per backend chunk with the text so
 * far. Chunks "Hi" and " there" give "Hi" Running at index 0, then "Hi there" Success at index 1.
 * A push is skipped once its task id is in cancelled, and disposing stops only the reply.
 */
object InlineAIRequests {
    private val main = Handler(Looper.getMainLooper())
    private var sessions = 0
    val quickActions = CopyOnWriteArrayList(
        listOf(
            QuickAction(1L, "Improve writing", "improve", QuickAction.GroupType.BASIC, QuickAction.GroupType.NONE, QuickAction.SecondAction.ALLOW, "improve"),
            QuickAction(2L, "Change tone", "tone", QuickAction.GroupType.BASIC, QuickAction.GroupType.CHANGE_TONE, QuickAction.SecondAction.DENY, "tone"),
            QuickAction(3L, "More formal", "formal", QuickAction.GroupType.CHANGE_TONE, QuickAction.GroupType.NONE, QuickAction.SecondAction.ALLOW, "formal"),
            QuickAction(4L, "Write a mail about", "draft", QuickAction.GroupType.DRAFT_MAIL, QuickAction.GroupType.NONE, QuickAction.SecondAction.ALLOW_CONTINUE, "draft"),
        ),
    )
    val recent = CopyOnWriteArrayList<HistoryAction>()
    val sentTasks = CopyOnWriteArrayList<Map<String, String>>()
    internal val cancelled = ConcurrentHashMap.newKeySet<String>()

    private fun <T> answer(callback: IGetDataCallback<T>, value: () -> T): Disposable {
        val disposable = Disposables.empty()
        main.post { if (!disposable.isDisposed) callback.onSuccess(value()) }
        return disposable
    }

    fun fetchQuickActions(client: RustClient, callback: IGetDataCallback<MailAIGetQuickActionResponse>) =
        answer(callback) { MailAIGetQuickActionResponse(quickActions.toList()) }

    fun fetchRecentActions(client: RustClient, count: Int, callback: IGetDataCallback<GetRecentActionsResponse>) =
        answer(callback) { GetRecentActionsResponse(recent.take(count)) }

    fun deleteRecentAction(client: RustClient, id: String, callback: IGetDataCallback<DeleteActionResponse>) =
        answer(callback) { recent.removeIf { it.mid == id }; DeleteActionResponse(id) }

    fun fetchThreadContext(
        client: RustClient,
        scene: MailAIGetThreadContextRequest.MailAIThreadContextScene,
        elementIds: String?,
        selectObjectAddress: MutableList<String>,
        callback: IGetDataCallback<MailAIGetThreadContextResponse>,
    ) = answer(callback) { MailAIGetThreadContextResponse("thread=${elementIds ?: ""} to=${selectObjectAddress.joinToString(",")} scene=$scene") }

    /** Starts a task in the given session (a new one when empty) and streams its answer. */
    fun createTask(
        client: RustClient,
        taskID: String,
        taskType: PromptActionType,
        cmd: String,
        param: Map<String, String>,
        userInput: String,
        sessionID: String,
        userText: String,
        callback: IGetDataCallback<MailAICreateTaskResponse>,
    ): Disposable {
        val session = sessionID.ifEmpty { "mail_ai_session_${++sessions}" }
        sentTasks.add(param + mapOf("task_id" to taskID, "cmd" to cmd, "user_input" to userInput))
        if (taskType == PromptActionType.USER_PROMPT && userInput.isNotEmpty()) recent.add(0, HistoryAction("h_${recent.size + 1}_$taskID", userInput))
        val disposable = answer(callback) { MailAICreateTaskResponse(session, 0L) }
        val chunks = AIBackend.answer(listOf(cmd, userInput, param["content"] ?: "").filter { it.isNotEmpty() }.joinToString(" "))
        var text = ""
        chunks.forEachIndexed { index, chunk ->
            main.post {
                if (taskID in cancelled) return@post
                text += chunk
                val status = if (index == chunks.lastIndex) MailAITaskStatus.Status.Success else MailAITaskStatus.Status.Running
                val push = MailAITaskStatusPushResponse(MailAITaskStatus(session, taskID, "ai_msg_$taskID", index.toLong(), text, status))
                Watchers.of(InlineAIStatusListener::class.java).onAITaskStatusChange(push)
            }
        }
        return disposable
    }
}
