/*
 * A chat mode as started: its id.
 */
package com.ss.android.lark.pb.office_ai;

public class AIChatModeInitResponse {
    public final Long ai_chat_mode_id;

    public AIChatModeInitResponse(Long ai_chat_mode_id) {
        this.ai_chat_mode_id = ai_chat_mode_id;
    }

    public AIChatModeInitResponse() {
        this(null);
    }
}
