package todo.appreciable

import com.larksuite.framework.callback.Entity.ErrorResult
import com.ss.android.lark.appreciablelib.AppreciableKit
import com.ss.android.lark.appreciablelib.Biz
import com.ss.android.lark.appreciablelib.ErrorLevel
import com.ss.android.lark.appreciablelib.ErrorParams
import com.ss.android.lark.appreciablelib.ErrorType
import com.ss.android.lark.appreciablelib.Event
import com.ss.android.lark.appreciablelib.Scene

import java.util.HashMap
import java.util.Objects

/**
 * Todo模块体感可用性监控工具
 *
 * 使用 AppreciableKit 监控关键场景的启动和结束，并上报错误
 */
object TodoAppreciableTracker {

    /**
     * 场景和事件包装类，用于作为 Map 的 key
     */
    class ScenarioEventKey(
        private val scene: Scene,
        private val event: Event
    ) {
        /**
         * Hashes scene and event together, so a new key built from the same pair lands in the same
         * HashMap bucket as the key stored by startTracking.
         */
        override fun hashCode(): Int {
            return Objects.hash(scene, event)
        }

        /**
         * Two keys are equal exactly when both scene and event match. endTracking builds a fresh
         * key instead of reusing the stored one, so with identity equality every lookup would
         * miss.
         */
        override fun equals(other: Any?): Boolean {
            return other is ScenarioEventKey &&
                    scene == other.scene &&
                    event == other.event
        }
    }

    @Volatile
    private var coldLaunchReported = false

    /**
     * Reported as item_count by endColdLaunch when isListEmpty is false.
     */
    private var listItemCount: Int = 0

    /**
     * True from startDetailLoad until the first endDetailLoad after it, so repeated endDetailLoad
     * calls do nothing.
     */
    private var detailLoadPending: Boolean = false

    /**
     * Same guard as detailLoadPending, for the in-chat first-page load.
     */
    private var inChatLoadPending: Boolean = false

    /**
     * Open trace ids keyed by scene and event. A null value means the pair was already ended or
     * AppreciableKit gave no id, and endTracking skips it. Entries are set to null rather than
     * removed, so the map keeps one slot per pair ever started.
     */
    private val activeTraces = HashMap<ScenarioEventKey, String?>()

    /**
     * 启动场景监控
     */
    private fun startTracking(scene: Scene, event: Event) {
        // Starting the same pair again before it ends overwrites the stored id, so only the newest
        // trace id is later passed to end.
        val traceId = AppreciableKit.getInstance().start(Biz.Todo, scene, event, null)
        activeTraces[ScenarioEventKey(scene, event)] = traceId
    }

    /**
     * 结束场景监控
     */
    private fun endTracking(
        scene: Scene,
        event: Event,
        extraCategory: Map<String, Any?>? = null,
        extraMetric: Map<String, Any?>? = null
    ) {
        // A missing or null id means nothing is pending for this pair, so nothing is sent. This
        // makes a second end after a single start do nothing.
        val traceId = activeTraces[ScenarioEventKey(scene, event)]
        if (traceId != null) {
            // Besides the trace id, only the two maps carry data. Extra metric is passed before
            // extra category here, the reverse of this method's own parameter order.
            AppreciableKit.getInstance().end(
                traceId,
                null,
                null,
                null,
                extraMetric,
                extraCategory
            )
            // Clearing the slot ensures a later end for the same pair cannot report this trace
            // twice.
            activeTraces[ScenarioEventKey(scene, event)] = null
        }
    }

    /**
     * 上报错误
     */
    private fun reportError(scene: Scene, event: Event, errorResult: ErrorResult?) {
        // Only an errorCode of 10008 is classed as ErrorType.Network; anything else, including a
        // null errorResult, is Other, and every report is Fatal. A null errorResult also gives
        // code 0 and a null message.
        val errorParams = ErrorParams(
            Biz.Todo,
            scene,
            event,
            if (errorResult?.errorCode == 10008) ErrorType.Network else ErrorType.Other,
            ErrorLevel.Fatal,
            errorResult?.code ?: 0,
            null,
            null,
            errorResult?.message,
            true
        )
        // Reporting does not end or clear the pair's open trace, so callers still decide whether
        // to call the matching end.
        AppreciableKit.getInstance().error(errorParams)
    }

    // ==================== 冷启动场景 ====================

    /**
     * 启动冷启动监控，已上报过则不再启动
     */
    fun startColdLaunchIfNeeded() {
        // Once endColdLaunch has run, no new cold-launch trace is ever started.
        if (coldLaunchReported) {
            return
        }
        startTracking(Scene.TodoCenter, Event.todo_center_cold_launch)
    }

    /**
     * 结束冷启动监控，只上报一次
     */
    fun endColdLaunch(category: String, isListEmpty: Boolean) {
        if (coldLaunchReported) {
            return
        }
        // The flag is set before ending, so even if no trace id is stored, every later call is
        // still skipped.
        coldLaunchReported = true
        val extraCategory = HashMap<String, Any?>()
        extraCategory["tab"] = category
        val extraMetric = HashMap<String, Any?>()
        // Example: isListEmpty true reports 0 whatever listItemCount holds; false reports
        // listItemCount as it stands.
        extraMetric["item_count"] = if (isListEmpty) 0 else listItemCount
        endTracking(
            Scene.TodoCenter,
            Event.todo_center_cold_launch,
            extraCategory,
            extraMetric
        )
    }

    // ==================== 创建场景 ====================

    fun startTodoCreate() = startTracking(Scene.TodoCreate, Event.todo_create)
    fun endTodoCreate() = endTracking(Scene.TodoCreate, Event.todo_create)
    fun errorTodoCreate(errorResult: ErrorResult?) = reportError(Scene.TodoCreate, Event.todo_create, errorResult)

    // ==================== 详情加载场景 ====================

    fun startDetailLoad() {
        // The trace is stored before the flag is raised, so endDetailLoad never sees the flag
        // without a stored id from this start.
        startTracking(Scene.TodoDetail, Event.todo_detail_load)
        detailLoadPending = true
    }

    fun endDetailLoad() {
        // The check plus the reset means only the first end after each start reports. An end with
        // no prior start is ignored.
        if (detailLoadPending) {
            endTracking(Scene.TodoDetail, Event.todo_detail_load)
            detailLoadPending = false
        }
    }

    // ==================== 评论相关场景 ====================

    fun startCommentReactionDelete() = startTracking(Scene.TodoComment, Event.todo_comment_reaction_delete)
    fun endCommentReactionDelete() = endTracking(Scene.TodoComment, Event.todo_comment_reaction_delete)
    fun errorCommentReactionDelete(errorResult: ErrorResult?) = reportError(Scene.TodoComment, Event.todo_comment_reaction_delete, errorResult)

    fun startCommentLoadFirstPage() = startTracking(Scene.TodoComment, Event.todo_comment_load_first_page)
    fun endCommentLoadFirstPage() = endTracking(Scene.TodoComment, Event.todo_comment_load_first_page)
    fun errorCommentLoadFirstPage(errorResult: ErrorResult?) = reportError(Scene.TodoComment, Event.todo_comment_load_first_page, errorResult)

    fun startCommentReactionAdd() = startTracking(Scene.TodoComment, Event.todo_comment_reaction_add)
    fun endCommentReactionAdd() = endTracking(Scene.TodoComment, Event.todo_comment_reaction_add)
    fun errorCommentReactionAdd(errorResult: ErrorResult?) = reportError(Scene.TodoComment, Event.todo_comment_reaction_add, errorResult)

    fun startCommentDelete() = startTracking(Scene.TodoComment, Event.todo_comment_delete)
    fun endCommentDelete() = endTracking(Scene.TodoComment, Event.todo_comment_delete)
    fun errorCommentDelete(errorResult: ErrorResult?) = reportError(Scene.TodoComment, Event.todo_comment_delete, errorResult)

    fun startCommentSend() = startTracking(Scene.TodoComment, Event.todo_comment_send)
    /**
     * typeStr is sent as the "type" category of the send trace; no metric map is attached.
     */
    fun endCommentSend(typeStr: String) {
        val extraCategory = HashMap<String, Any?>()
        extraCategory["type"] = typeStr
        endTracking(Scene.TodoComment, Event.todo_comment_send, extraCategory)
    }
    fun errorCommentSend(errorResult: ErrorResult?) = reportError(Scene.TodoComment, Event.todo_comment_send, errorResult)

    // ==================== IM 内任务列表场景 ====================

    fun startInChatLoadFirstPage() {
        startTracking(Scene.TodoListInChat, Event.todo_inchat_load_first_page)
        inChatLoadPending = true
    }

    fun endInChatLoadFirstPage(itemCount: Int) {
        // Without a matching start, or after the first end, this returns before building the
        // metric map.
        if (!inChatLoadPending) {
            return
        }
        val extraMetric = HashMap<String, Any?>()
        extraMetric["item_count"] = itemCount
        // The named argument leaves extraCategory at its default of null, so only item_count is
        // reported.
        endTracking(Scene.TodoListInChat, Event.todo_inchat_load_first_page, extraMetric = extraMetric)
        inChatLoadPending = false
    }

    fun errorInChatLoadFirstPage(errorResult: ErrorResult?) {
        reportError(Scene.TodoListInChat, Event.todo_inchat_load_first_page, errorResult)
    }

    fun startInChatLoadMore() = startTracking(Scene.TodoListInChat, Event.todo_inchat_load_more)
    /**
     * Load-more has no pending flag. A repeated end still reports nothing, because endTracking
     * finds the slot already nulled.
     */
    fun endInChatLoadMore(itemCount: Int) {
        val extraMetric = HashMap<String, Any?>()
        extraMetric["item_count"] = itemCount
        endTracking(Scene.TodoListInChat, Event.todo_inchat_load_more, extraMetric = extraMetric)
    }

    fun errorInChatLoadMore(errorResult: ErrorResult?) {
        reportError(Scene.TodoListInChat, Event.todo_inchat_load_more, errorResult)
    }
}
