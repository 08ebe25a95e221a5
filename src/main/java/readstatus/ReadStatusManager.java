/*
 * Read state of the messages of one chat: ids marked read since the chat was opened, one manager
 * per chat id.
 */
package readstatus;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ReadStatusManager {
    private static final Map<String, ReadStatusManager> MANAGERS = new ConcurrentHashMap<>();

    private final Set<String> readIds = Collections.synchronizedSet(new LinkedHashSet<>());

    private ReadStatusManager() {
    }

    public static ReadStatusManager forChat(String chatId) {
        return MANAGERS.computeIfAbsent(chatId, id -> new ReadStatusManager());
    }

    public void markRead(String messageId) {
        readIds.add(messageId);
    }

    public boolean isRead(String messageId) {
        return readIds.contains(messageId);
    }
}
