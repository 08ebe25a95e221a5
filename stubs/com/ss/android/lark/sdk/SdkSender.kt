/*
 * Stands in for the SDK pass-through channel to the backend: answers each command from the state
 * SettingsBackend keeps, encodes the reply and hands the bytes to the caller's parser. While the
 * backend is offline, or for a command it does not serve, the call fails.
 */
package com.ss.android.lark.sdk

import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.callback.IGetDataCallback
import com.squareup.wire.Message
import com.ss.android.lark.pb.improto.Command
import com.ss.android.lark.pb.visibility.ScanUserVisibleGroupRequest
import com.ss.android.lark.pb.visibility.ScanUserVisibleGroupResponse
import com.ss.android.lark.pb.visibility.VisibleGroup
import java.util.concurrent.ConcurrentHashMap

object SdkSender {
    /** Key in SettingsBackend of the user groups the signed-in user may see, a List<VisibleGroup>. */
    const val KEY_USER_GROUPS = "contact.user_groups"

    @JvmStatic
    fun <T> sendPassThroughRequest(command: Command, request: Message.Builder<*, *>, callback: IGetDataCallback<T>, parser: (ByteArray) -> T) {
        val reply: ByteArray = when {
            SettingsBackend.offline -> return callback.onError(ErrorResult(-1, "network unavailable"))
            command == Command.SCAN_USER_VISIBLE_GROUP -> scanUserGroups((request as ScanUserVisibleGroupRequest.Builder).build())
            else -> return callback.onError(ErrorResult(-2, "unsupported command $command"))
        }
        callback.onSuccess(parser(reply))
    }

    /** One page of the stored groups: the cursor is the index the page starts at. */
    private fun scanUserGroups(request: ScanUserVisibleGroupRequest): ByteArray {
        val groups = SettingsBackend.get(KEY_USER_GROUPS, emptyList<VisibleGroup>())
        val start = request.mcursor?.toIntOrNull()?.coerceIn(0, groups.size) ?: 0
        val end = (start + (request.mcount ?: groups.size)).coerceAtMost(groups.size)
        return ScanUserVisibleGroupResponse.Builder()
            .groups(groups.subList(start, end).toMutableList())
            .hasMore(end < groups.size)
            .nextCursor(end.toString())
            .build().encode()
    }

    /** Turns the SDK's reply bytes into the response message. */
    interface IParser {
        fun parse(bs: ByteArray): Any?
    }

    /** A blocking call's outcome: result, or the SDK error when there is none. */
    class SdkResult<T>(val result: T?, val error: ErrorResult?)

    /**
     * Request/command channel: each basic.v1 Command is answered by a handler over the encoded
     * request bytes (SEND_HTTP by the in-memory HttpHost); other stand-ins add theirs with
     * registerHandler. A command without a handler, or a handler that throws, is an SDK error.
     */
    private val handlers = ConcurrentHashMap<com.bytedance.lark.pb.basic.v1.Command, (ByteArray) -> ByteArray>(
        mapOf(com.bytedance.lark.pb.basic.v1.Command.SEND_HTTP to HttpHost::handle)
    )

    @JvmStatic
    fun registerHandler(command: com.bytedance.lark.pb.basic.v1.Command, handler: (ByteArray) -> ByteArray) {
        handlers[command] = handler
    }

    @JvmStatic
    fun <T> syncSendMayError(command: com.bytedance.lark.pb.basic.v1.Command, request: Message.Builder<*, *>, parser: IParser): SdkResult<T> {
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
    fun <T> asynSendRequestNonWrap(command: com.bytedance.lark.pb.basic.v1.Command, request: Message.Builder<*, *>, callback: IGetDataCallback<T>, parser: IParser) {
        com.larksuite.framework.thread.CoreThreadPool.getDefault().cachedThreadPool.execute {
            val answer = syncSendMayError<T>(command, request, parser)
            if (answer.error != null) callback.onError(answer.error) else callback.onSuccess(answer.result)
        }
    }
}
