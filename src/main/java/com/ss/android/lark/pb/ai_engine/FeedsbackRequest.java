/*
 * Feedback on a MyAI answer.
 */
package com.ss.android.lark.pb.ai_engine;

public class FeedsbackRequest {
    public final String message_id;
    public final String content;

    public FeedsbackRequest(String message_id, String content) {
        this.message_id = message_id;
        this.content = content;
    }

    /**
     * With no arguments both the message id and the feedback content stay null, and the final
     * fields cannot be set afterwards.
     */
    public FeedsbackRequest() {
        this(null, null);
    }
}
