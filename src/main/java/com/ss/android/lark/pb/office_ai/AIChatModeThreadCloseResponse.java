/*
 * Acknowledges that a chat mode thread closed.
 */
package com.ss.android.lark.pb.office_ai;

public class AIChatModeThreadCloseResponse {
    public final String ai_chat_mode_id;

    public AIChatModeThreadCloseResponse(String ai_chat_mode_id) {
        this.ai_chat_mode_id = ai_chat_mode_id;
    }

    public AIChatModeThreadCloseResponse() {
        this(null);
    }
}
