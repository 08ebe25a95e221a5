/*
 * Default answers of a chat message callback: a handler handles only the messages it lists, and
 * scrolling does nothing when the handler has no list of its own.
 */
package messagehandler;

import chatmessage.ChatMessageCallback;

public final class MessageCallbackDefaults {
    private MessageCallbackDefaults() {
    }

    public static void scrollToPosition(ChatMessageCallback callback, int position, boolean flag) {
    }

    public static boolean canHandleMessage(ChatMessageCallback callback, String messageId) {
        return messageId != null && callback.getMessageIdsFrom(0).contains(messageId);
    }
}
