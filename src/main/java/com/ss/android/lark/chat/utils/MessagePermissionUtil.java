/*
 * Message permission states; ReceiveAuthorizationState says whether the user may receive a message's content.
 */
package com.ss.android.lark.chat.utils;

public final class MessagePermissionUtil {
    private MessagePermissionUtil() {
    }

    public enum ReceiveAuthorizationState { ALLOWED, DENIED }
}
