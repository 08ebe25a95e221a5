/*
 * Acknowledges feedback on an answer.
 */
package com.ss.android.lark.pb.ai_engine;

public class FeedsbackResponse {
    public final String message_id;

    public FeedsbackResponse(String message_id) {
        this.message_id = message_id;
    }

    /**
     * Leaves the acknowledged message id null; being final, it cannot be filled in afterwards.
     */
    public FeedsbackResponse() {
        this(null);
    }
}
