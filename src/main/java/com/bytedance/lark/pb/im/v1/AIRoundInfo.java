/*
 * One question-and-answer round of a MyAI chat.
 */
package com.bytedance.lark.pb.im.v1;

public class AIRoundInfo {
    public final String chat_id;
    public final Long round_id;

    public AIRoundInfo(String chat_id, Long round_id) {
        this.chat_id = chat_id;
        this.round_id = round_id;
    }

    public AIRoundInfo() {
        this(null, null);
    }
}
