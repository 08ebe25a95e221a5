/*
 * A chatter seen as a member of one chat: the chatter plus the chat it belongs to.
 */
package com.ss.android.lark.chat.entity.chatter;

public class ChatChatter extends Chatter {
    private String chatId;

    public ChatChatter() {
    }

    public ChatChatter(String chatId, String id, String name) {
        super(id, name);
        this.chatId = chatId;
    }

    public String getChatId() {
        return chatId;
    }
}
