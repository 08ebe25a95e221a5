/*
 * Asks for the quick actions offered after a round.
 */
package com.bytedance.lark.pb.im.v1;

public class GetAIRoundQuickActionRequest {
    public final String chat_id;
    public final Long round_id;

    public GetAIRoundQuickActionRequest(String chat_id, Long round_id) {
        this.chat_id = chat_id;
        this.round_id = round_id;
    }

    public GetAIRoundQuickActionRequest() {
        this(null, null);
    }
}
