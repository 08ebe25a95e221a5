/*
 * The thread of a chat mode.
 */
package com.ss.android.lark.pb.office_ai;

public class PullAIChatModeThreadResponse {
    public final String ai_chat_mode_id;
    public final String thread_id;

    public PullAIChatModeThreadResponse(String ai_chat_mode_id, String thread_id) {
        this.ai_chat_mode_id = ai_chat_mode_id;
        this.thread_id = thread_id;
    }

    /**
     * Both ids stay null with the no-argument form; unlike the init response, the chat mode id
     * here is a String, not a Long.
     */
    public PullAIChatModeThreadResponse() {
        this(null, null);
    }
}
