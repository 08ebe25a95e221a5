/*
 * Where a MyAI chat runs: the chat id.
 */
package com.bytedance.lark.pb.basic.v1;

public class ChatContext {
    public final String chat_id;

    public ChatContext(String chat_id) {
        this.chat_id = chat_id;
    }

    public ChatContext() {
        this(null);
    }
}
