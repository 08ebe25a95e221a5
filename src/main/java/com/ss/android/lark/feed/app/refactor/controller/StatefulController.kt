/*
 * Defines a state-machine controller for feed data. Each State maps to a StateHandlerItem, with
 * one current StateHandler and a StateContext that carries transitions. FeedControllerHost is the
 * side the handlers call back into for loading, retries, badges, pushes, filters and the executor.
 * StateControllerHelper holds shared logic that implementers delegate to: it turns transitions
 * into StatusEvents, runs dispatches on the controller's executor, treats DESTROYED_STATUS as
 * terminal, and releases resources in a fixed order.
 */
package com.ss.android.lark.feed.app.refactor.controller

import com.ss.android.lark.feed.app.entity.FeedFolder
import feedpush.PushFeedEntity
import feedpush.PushInfo
import feedpush.PushListener
import java.util.concurrent.ScheduledExecutorService

/**
 * 基于状态流转的数据逻辑封装
 */
interface StatefulController {

    /**
     * 当前状态下，对需要处理的数据进行分派
     */
    fun <T> dispatchState(entity: T, targetState: State)

    /**
     * 获取所有的状态Handler
     */
    fun getStateHandlers(): Map<State, StateHandlerItem>

    /**
     * 获取当前的 StateHandler
     */
    fun getStateHandler(): StateHandler

    /**
     * 重置状态
     */
    fun reset()

    /**
     * 初始化
     */
    fun initialize()

    /**
     * 获取当前状态
     */
    fun getCurrentState(): State

    /**
     * 事件通知状态管理器，来更新状态
     */
    fun postStatusEvent(statusEvent: StatusEvent<*>)

    /**
     * 获取执行线程池
     */
    fun getExecutor(): ScheduledExecutorService?

    /**
     * 状态流转容器
     */
    fun getStateContext() : StateContext

    /**
     * 处理状态变更之后的逻辑
     */
    fun onStateChanged()

    /**
     * 停止相关操作
     */
    fun pause()

    /**
     * 回收相关操作
     */
    fun onDestroy()

    /**
     * 状态管理器相关的回调
     */
    interface FeedControllerHost {
        /**
         * 加载业务数据
         */
        fun loadFeeds(feedFilter: FeedFolder, forceReload: Boolean)

        /**
         * 重试加载业务数据
         */
        fun retryLoad(retryFlag: Int)

        /**
         * 重试刷新
         */
        fun retryRefresh(retryFlag: Int)

        /**
         * 获取首页类型
         */
        fun getFirstFilter(): FeedFolder

        /**
         * 刷新
         */
        fun refresh()

        /**
         * 更新badge
         */
        fun updateInboxBadgeCount(count: Int)

        /**
         * 根据folderId获取FeedFolder
         */
        fun getFolderById(folderId: Long): FeedFolder

        /**
         * 根据folderId获取对应的未读数
         */
        fun getFolderUnreadCount(folderId: Long): Long

        /**
         * 更新totalBadge
         */
        fun updateTotalBadgeCounts(totalBadgeCount: Long, totalMuteBadgeCount: Long)

        /**
         * 加载指定类型的业务数据
         */
        fun loadFilterFeeds(feedFilter: FeedFolder)

        /**
         * 是否需要重连
         */
        fun shouldRetry(retryFlag: Int): Boolean

        /**
         * 处理推送
         */
        fun handlePushInfo(pushInfo: PushInfo)

        /**
         * 分片数据推送
         */
        fun onPushFeed(pushFeedEntity: PushFeedEntity)

        /**
         * 获取执行线程池
         */
        fun getExecutor(): ScheduledExecutorService

        /**
         * 获取CurFilter
         */
        fun getCurFilter(): FeedFolder

        /**
         * 设置CurFilter
         */
        fun setCurFilter(filter: FeedFolder)

        /**
         * 获取SessionKey
         */
        fun getSessionKey(): String

        /**
         * 获取上一次的存储的FilterInfo
         */
        fun getLastFilter(): FeedFolder

        /**
         * 注册推送
         */
        fun addListener(listener: PushListener)

        /**
         * 注销推送
         */
        fun removeListener(listener: PushListener)

    }

    /**
     * Helper类
     */
    object StateControllerHelper {

        /**
         * 异步执行状态流转
         */
        fun <T : Any> dispatchStateAsync(controller: StatefulController, entity: T, targetState: State) {
            // If getExecutor returns null, the dispatch is silently dropped. Otherwise
            // dispatchState runs later on an executor thread, so the state may not have changed
            // yet when this returns.
            controller.getExecutor()?.execute { controller.dispatchState(entity, targetState) }
        }

        /**
         * 判断是是否销毁状态
         */
        fun isNotDestroyed(controller: StatefulController): Boolean {
            // True for every state except DESTROYED_STATUS, including IDLE_STATUS.
            return controller.getCurrentState() != State.DESTROYED_STATUS
        }

        /**
         * 销毁资源
         */
        fun destroy(controller: StatefulController) {
            // Runs synchronously on the caller's thread, unlike dispatchStateAsync; Unit is passed
            // because this transition carries no data.
            controller.dispatchState(Unit, State.DESTROYED_STATUS)
        }

        /**
         * 状态流转
         */
        fun onStatusEvent(controller: StatefulController, statusEvent: StatusEvent<*>) {
            // An event whose state is IDLE_STATUS is ignored; any other state triggers
            // onStateChanged.
            when(statusEvent.state) {
                State.IDLE_STATUS -> { }
                else -> controller.onStateChanged()
            }
        }

        /**
         * 重置资源状态
         */
        fun reset(controller: StatefulController) {
            // The from state is read when the event is built, so a transition that runs between
            // here and postStatusEvent makes it stale.
            val event = StatusEvent.Builder<Unit>()
                .from(controller.getCurrentState())
                .to(State.IDLE_STATUS)
                .entity(Unit)
                .build()
            controller.postStatusEvent(event)
        }

        /**
         * 生成状态事件
         */
        fun <T : Any> postEntityEvent(controller: StatefulController, entity: T, targetState: State) {
            // Same shape as reset, but with a target state and entity chosen by the caller; the T
            // : Any bound keeps null entities out.
            val event = StatusEvent.Builder<T>()
                .from(controller.getCurrentState())
                .to(targetState)
                .entity(entity)
                .build()
            controller.postStatusEvent(event)
        }

        /**
         * 清理资源
         */
        fun release(controller: StatefulController) {
            // Releases the state context first, then the current handler, then every registered
            // handler's onDestroy. Nothing is caught, so an exception in an earlier step skips the
            // later ones.
            controller.getStateContext().release()
            controller.getStateHandler().release()
            controller.getStateHandlers().values.forEach { it.onDestroy()}
        }
    }
}
