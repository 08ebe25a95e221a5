/*
 * Default receive-authorization check: content may be shown unless it is denied.
 */
package permission;

import chatmessage.ChatMessageCallback;

import com.ss.android.lark.chat.utils.MessagePermissionUtil;

public final class ReceiveAuthorizationDefaults {
    private ReceiveAuthorizationDefaults() {
    }

    public static boolean checkReceiveAuthorization(ChatMessageCallback callback, MessagePermissionUtil.ReceiveAuthorizationState state) {
        return state != MessagePermissionUtil.ReceiveAuthorizationState.DENIED;
    }
}
