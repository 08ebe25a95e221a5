/*
 * Acknowledges that a local answer stream stopped, with the round.
 */
package com.bytedance.lark.pb.im.v1;

public class AIChatStopLocalStreamResponse {
    public final Long round_id;

    public AIChatStopLocalStreamResponse(Long round_id) {
        this.round_id = round_id;
    }

    public AIChatStopLocalStreamResponse() {
        this(null);
    }
}
