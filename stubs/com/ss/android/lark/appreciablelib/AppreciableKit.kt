/*
 * Stands in for the APM kit that measures user-perceived performance: hands out a trace id per
 * start and keeps every start, end and error it is sent.
 */
package com.ss.android.lark.appreciablelib

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

enum class Biz { Todo, UserGrowth, Messenger }

enum class Scene { OnBoarding, TodoCenter, TodoCreate, TodoDetail, TodoComment, TodoListInChat, Chat }

@Suppress("EnumEntryName")
enum class Event {
    ug_get_source_event, todo_center_cold_launch, todo_create, todo_detail_load,
    todo_comment_reaction_delete, todo_comment_load_first_page, todo_comment_reaction_add,
    todo_comment_delete, todo_comment_send, todo_inchat_load_first_page, todo_inchat_load_more,
    image_load_real_failed
}

enum class ErrorType { Network, Other, Unknown }

enum class ErrorLevel { Exception, Fatal }

class ErrorParams @JvmOverloads constructor(
    val biz: Biz,
    val scene: Scene,
    val event: Event?,
    val errorType: ErrorType,
    val errorLevel: ErrorLevel,
    val errorCode: Int,
    val userAction: String?,
    val page: String?,
    val errorMessage: String?,
    val needNet: Boolean?,
    val extra: Map<String, Any>? = null,
    val extraMetric: Map<String, Any>? = null,
    val extraCategory: Map<String, Any>? = null
)

class AppreciableKit private constructor() {
    companion object {
        private val INSTANCE = AppreciableKit()

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    class Trace(val id: String, val biz: Biz, val scene: Scene, val event: Event, val page: String?) {
        var ended = false
        var extraMetric: Map<String, Any?>? = null
        var extraCategory: Map<String, Any?>? = null
    }

    private val nextId = AtomicLong()
    val traces: MutableList<Trace> = CopyOnWriteArrayList()
    val errors: MutableList<ErrorParams> = CopyOnWriteArrayList()

    fun start(biz: Biz, scene: Scene, event: Event, page: String?): String = start(biz, scene, event, page, false, null, null, null, null)

    fun start(biz: Biz, scene: Scene, event: Event, page: String?, needNet: Boolean): String =
        start(biz, scene, event, page, needNet, null, null, null, null)

    fun start(
        biz: Biz, scene: Scene, event: Event, page: String?, needNet: Boolean,
        latencyDetail: Map<String, Any>?, extra: Map<String, Any>?, extraMetric: Map<String, Any>?, extraCategory: Map<String, Any>?
    ): String {
        val trace = Trace("${event.name}#${nextId.incrementAndGet()}", biz, scene, event, page)
        traces.add(trace)
        return trace.id
    }

    fun end(traceId: String) = end(traceId, null, null, null, null, null)

    fun end(
        traceId: String, latencyDetail: Map<String, Any?>?, extra: Map<String, Any?>?, page: String?,
        extraMetric: Map<String, Any?>?, extraCategory: Map<String, Any?>?
    ) {
        // latencyDetail, extra and page are ignored here. An id that is unknown or already ended
        // changes nothing.
        traces.firstOrNull { it.id == traceId && !it.ended }?.apply {
            ended = true
            this.extraMetric = extraMetric
            this.extraCategory = extraCategory
        }
    }

    fun error(params: ErrorParams) {
        errors.add(params)
    }
}
