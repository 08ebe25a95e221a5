/*
 * The chat a chat window is opened for, known by its id.
 */
package com.ss.android.lark.biz.im.api;

import java.io.Serializable;

public class ChatBundle implements Serializable {
    private final String chatId;

    public ChatBundle(String chatId) {
        this.chatId = chatId;
    }

    public String getChatId() {
        return chatId;
    }
}
