/*
 * Cache of one chat's messages that have been shown on screen, one manager per chat id.
 */
package messagecache;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageCacheManager {
    private static final Map<String, MessageCacheManager> MANAGERS = new ConcurrentHashMap<>();

    private final Set<String> shownIds = Collections.synchronizedSet(new LinkedHashSet<>());

    private MessageCacheManager() {
    }

    public static MessageCacheManager forChat(String chatId) {
        return MANAGERS.computeIfAbsent(chatId, id -> new MessageCacheManager());
    }

    public void markShown(String messageId) {
        shownIds.add(messageId);
    }

    public boolean isShown(String messageId) {
        return shownIds.contains(messageId);
    }
}
