/*
 * The topic of a thread.
 */
package com.ss.android.lark.biz.im.api;

public class ThreadTopic {
    private String threadId;
    private String chatId;

    /**
     * Leaves both ids null; the class has no setters, so they stay null.
     */
    public ThreadTopic() {
    }

    /**
     * Takes the thread id first, then the chat id.
     */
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
