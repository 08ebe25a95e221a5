/*
 * Keeps the message handlers attached to open chat windows, so a message can be routed to one.
 */
package com.ss.android.lark.chat.utils;

import chatmessage.ChatMessageCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MessageHandlerUtils {
    private static final List<ChatMessageCallback> ATTACHED = new CopyOnWriteArrayList<>();

    private MessageHandlerUtils() {
    }

    public static void onHandlerAttached(ChatMessageCallback handler) {
        if (!ATTACHED.contains(handler)) {
            ATTACHED.add(handler);
        }
    }

    public static void onHandlerDetached(ChatMessageCallback handler) {
        ATTACHED.remove(handler);
    }

    /** The attached handler that can handle the message, or null. */
    public static ChatMessageCallback findHandler(String messageId) {
        for (ChatMessageCallback handler : ATTACHED) {
            if (handler.canHandleMessage(messageId)) {
                return handler;
            }
        }
        return null;
    }
}
