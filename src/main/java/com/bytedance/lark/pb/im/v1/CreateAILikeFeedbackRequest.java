/*
 * A like or dislike of a MyAI answer.
 */
package com.bytedance.lark.pb.im.v1;

public class CreateAILikeFeedbackRequest {
    public final String message_id;
    public final Boolean like;

    public CreateAILikeFeedbackRequest(String message_id, Boolean like) {
        this.message_id = message_id;
        this.like = like;
    }

    public CreateAILikeFeedbackRequest() {
        this(null, null);
    }
}
