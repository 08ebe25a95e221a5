/*
 * Tracks which messages are on screen; MessageVisibleEntity is one change of that.
 */
package com.ss.android.lark.chat.chatwindow.chat.v2.component.message;

public class MessageVisibleManager {
    public static class MessageVisibleEntity {
    }
}
