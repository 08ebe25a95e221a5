/*
 * Stands in for the native SDK's request channel: each Command is answered by a handler over the
 * encoded request bytes (SEND_HTTP by the in-memory HttpHost). Other stand-ins add their commands
 * with registerHandler. A command without a handler, or a handler that throws, is an SDK error.
 */
package com.ss.android.lark.sdk

import com.bytedance.lark.pb.basic.v1.Command
import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.callback.IGetDataCallback
import com.larksuite.framework.thread.CoreThreadPool
import com.squareup.wire.Message
import java.util.concurrent.ConcurrentHashMap

object SdkSender {
    /** Turns the SDK's reply bytes into the response message. */
    interface IParser {
        fun parse(bs: ByteArray): Any?
    }

    /** A blocking call's outcome: result, or the SDK error when there is none. */
    class SdkResult<T>(val result: T?, val error: ErrorResult?)

    private val handlers = ConcurrentHashMap<Command, (ByteArray) -> ByteArray>()

    init {
        registerHandler(Command.SEND_HTTP, HttpHost::handle)
    }

    @JvmStatic
    fun registerHandler(command: Command, handler: (ByteArray) -> ByteArray) {
        handlers[command] = handler
    }

    @JvmStatic
    fun <T> syncSendMayError(command: Command, request: Message.Builder<*, *>, parser: IParser): SdkResult<T> {
        return try {
            val handler = handlers[command] ?: return SdkResult(null, ErrorResult(-2, "no handler for $command"))
            @Suppress("UNCHECKED_CAST")
            SdkResult(parser.parse(handler(request.build().encode())) as T, null)
        } catch (e: Exception) {
            SdkResult(null, ErrorResult(-1, e.toString()))
        }
    }

    /** Sends on a background thread; the callback runs there with the parsed reply or the error. */
    @JvmStatic
    fun <T> asynSendRequestNonWrap(command: Command, request: Message.Builder<*, *>, callback: IGetDataCallback<T>, parser: IParser) {
        CoreThreadPool.getDefault().cachedThreadPool.execute {
            val answer = syncSendMayError<T>(command, request, parser)
            if (answer.error != null) callback.onError(answer.error) else callback.onSuccess(answer.result)
        }
    }
}
