/*
 * Where a new MyAI topic starts: the chat id.
 */
package com.ss.android.lark.pb.entities;

public class ChatContext {
    public final String chat_id;

    public ChatContext(String chat_id) {
        this.chat_id = chat_id;
    }

    public ChatContext() {
        this(null);
    }
}
