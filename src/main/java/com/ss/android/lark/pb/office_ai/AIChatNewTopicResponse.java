/*
 * A new MyAI topic in a chat.
 */
package com.ss.android.lark.pb.office_ai;

public class AIChatNewTopicResponse {
    public final String chat_id;
    /**
     * A boxed Long; the no-argument constructor leaves it null, and unboxing it then throws
     * NullPointerException.
     */
    public final Long topic_id;

    public AIChatNewTopicResponse(String chat_id, Long topic_id) {
        this.chat_id = chat_id;
        this.topic_id = topic_id;
    }

    public AIChatNewTopicResponse() {
        this(null, null);
    }
}
