/*
 * The small types the feed controller contracts share: the base controller, the folder event
 * tracker, the filter session, the filter-change callback, the feed log tag and the state
 * machine's states, handlers, context and events.
 */
package com.ss.android.lark.feed.app.refactor.controller

/** Base of the feed controllers. */
interface FeedBaseController

/** Records which folders the user switched to, in order. */
class EventTracker {
    val switchedFolders: MutableList<Long> = mutableListOf()
}

/** The folder filter of one feed session: its session key. */
class FilterSession(val sessionKey: String)

/** Told that the current folder is about to change. */
interface FilterChangeCallback {
    fun notifyChanged()
}

/** Makes the feed module's log tags. */
object FeedLog {
    fun tag(name: String): String = "Feed_$name"
}

/** The states a feed controller moves through. */
enum class State { IDLE_STATUS, LOADING_STATUS, LOADED_STATUS, DESTROYED_STATUS }

/** The handler of one state, dropped when the controller is destroyed. */
interface StateHandlerItem {
    fun onDestroy()
}

/** The handler of the current state. */
interface StateHandler {
    fun release()
}

/** Carries the transitions of a controller. */
interface StateContext {
    fun release()
}

/** One transition, from a state to a state, with the entity it carries. */
class StatusEvent<T>(val from: State?, val state: State, val entity: T?) {
    class Builder<T> {
        private var from: State? = null
        private var to: State = State.IDLE_STATUS
        private var entity: T? = null

        fun from(state: State) = apply { from = state }

        fun to(state: State) = apply { to = state }

        fun entity(entity: T) = apply { this.entity = entity }

        fun build() = StatusEvent(from, to, entity)
    }
}
