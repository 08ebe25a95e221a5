/*
 * One page of a chat's members, and whether more pages follow.
 */
package chatdata;

import com.ss.android.lark.chat.entity.chatter.ChatChatter;

import java.util.List;

public class ChatterPage {
    private final List<ChatChatter> chatters;
    private final boolean hasMore;

    public ChatterPage(List<ChatChatter> chatters, boolean hasMore) {
        this.chatters = chatters;
        this.hasMore = hasMore;
    }

    public List<ChatChatter> getChatters() {
        return chatters;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
