/*
 * Content of a merged-forward message: its title and the forwarded messages, in order.
 */
package com.ss.android.lark.chat.entity.message.content;

import com.ss.android.lark.chat.entity.message.Message;

import java.util.List;

public class MergeForwardContent {
    private final String title;
    private final List<Message> messages;

    public MergeForwardContent(String title, List<Message> messages) {
        this.title = title;
        this.messages = messages;
    }

    public String getTitle() {
        return title;
    }

    public List<Message> getMessages() {
        return messages;
    }
}
