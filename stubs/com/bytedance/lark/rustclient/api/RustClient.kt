/*
 * Stand-in for the Rust SDK channel: a request goes to the handler the stand-in holds for its
 * command, which computes the response from the request; every request sent is kept. A command
 * with no handler fails with a Rust error. The feed's unread summary has a handler from the start.
 */
package com.bytedance.lark.rustclient.api

import com.bytedance.lark.pb.basic.v1.Command
import com.bytedance.lark.pb.feed.v1.TriggerUnreadSummaryResponse
import com.ss.android.lark.passportc.api.Passport
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class RustRequest<R>(val builder: Message.Builder<*, *>, val adapter: ProtoAdapter<R>, val command: Command)

class RustError(val larkError: LarkError?, message: String) : Exception(message) {
    class LarkError(@JvmField val code: Int, @JvmField val server_message: String?, @JvmField val display_message: String?)
}

class RustClient {
    val sent = CopyOnWriteArrayList<RustRequest<*>>()
    private val handlers = ConcurrentHashMap<Command, (Message<*, *>) -> Message<*, *>>()

    init {
        // The feed starts an unread summary for the signed-in user; with nobody signed in it fails.
        handle(Command.TRIGGER_UNREAD_SUMMARY) { request ->
            val userId = Passport.getInstance().userId
                ?: throw RustError(RustError.LarkError(-1, "no signed-in user", null), "not signed in")
            unreadSummaries.merge(userId, 1, Int::plus)
            TriggerUnreadSummaryResponse(request.unknownFields())
        }
    }

    fun handle(command: Command, handler: (Message<*, *>) -> Message<*, *>) {
        handlers[command] = handler
    }

    fun <R> newCall(request: RustRequest<R>): Call<R> = Call(request)

    inner class Call<R>(private val request: RustRequest<R>) {
        fun toObservable(): Observable<R> = Observable.fromCallable {
            sent.add(request)
            val handler = handlers[request.command]
                ?: throw RustError(RustError.LarkError(-1, "no handler for ${request.command}", null), "unhandled ${request.command}")
            val response = handler(request.builder.build())
            // The answer crosses the channel in wire form, as the SDK's would.
            request.adapter.decode(response.encode())
        }
    }
}

/** The unread summaries the feed started, by user. */
val unreadSummaries = ConcurrentHashMap<String, Int>()

fun <R> Observable<R>.subscribeRust(onSuccess: (R) -> Unit, onRustError: (RustError) -> Unit, onError: (Throwable) -> Unit) =
    subscribe({ onSuccess(it) }, { if (it is RustError) onRustError(it) else onError(it) })
