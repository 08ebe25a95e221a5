/*
 * Debug info of a MyAI answer.
 */
package com.ss.android.lark.pb.ai_engine;

public class DebugInfoResponse {
    public final String message_id;
    public final String debug_info;

    public DebugInfoResponse(String message_id, String debug_info) {
        this.message_id = message_id;
        this.debug_info = debug_info;
    }

    /**
     * The no-argument form leaves both the message id and the debug info null, so readers must
     * check each field.
     */
    public DebugInfoResponse() {
        this(null, null);
    }
}
