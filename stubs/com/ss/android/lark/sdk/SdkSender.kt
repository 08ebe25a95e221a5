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
}
