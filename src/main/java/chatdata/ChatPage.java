/*
 * One page of chats, and whether more pages follow.
 */
package chatdata;

import com.ss.android.lark.chat.entity.chat.Chat;

import java.util.List;

/**
 * Holds the list passed in without copying it; hasMore tells a pager whether to ask for another
 * page.
 */
public class ChatPage {
    private final List<Chat> chats;
    private final boolean hasMore;

    public ChatPage(List<Chat> chats, boolean hasMore) {
        this.chats = chats;
        this.hasMore = hasMore;
    }

    public List<Chat> getChats() {
        return chats;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
