/*
 * A topic thread in a chat: the thread and its chat.
 */
package com.ss.android.lark.biz.im.api;

public class ThreadTopic {
    private final String threadId;
    private final String chatId;

    public ThreadTopic(String threadId, String chatId) {
        this.threadId = threadId;
        this.chatId = chatId;
    }

    public String getThreadId() {
        return threadId;
    }

    public String getChatId() {
        return chatId;
    }
}
