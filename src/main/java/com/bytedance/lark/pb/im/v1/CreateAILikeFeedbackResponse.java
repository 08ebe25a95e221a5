/*
 * Acknowledges a like or dislike, with the message it was for.
 */
package com.bytedance.lark.pb.im.v1;

public class CreateAILikeFeedbackResponse {
    public final String message_id;

    public CreateAILikeFeedbackResponse(String message_id) {
        this.message_id = message_id;
    }

    public CreateAILikeFeedbackResponse() {
        this(null);
    }
}
