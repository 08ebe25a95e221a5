/*
 * Message state checks for chat rows.
 */
package messageutil;

import messagevo.MessageItem;

public final class MessageStateUtils {
    private MessageStateUtils() {
    }

    /** A row whose message carries no content this client can show. */
    public static boolean isUnsupported(MessageItem<?> item) {
        return item.getMessage() == null || item.getMessage().getContent() == null;
    }
}
