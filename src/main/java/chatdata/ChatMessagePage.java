/*
 * One page of a chat's messages, oldest first, and whether more pages follow.
 */
package chatdata;

import com.ss.android.lark.chat.entity.message.Message;

import java.util.List;

public class ChatMessagePage {
    private final List<Message> messages;
    private final boolean hasMore;

    public ChatMessagePage(List<Message> messages, boolean hasMore) {
        this.messages = messages;
        this.hasMore = hasMore;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
