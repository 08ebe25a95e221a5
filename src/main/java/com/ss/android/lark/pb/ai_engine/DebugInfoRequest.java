/*
 * Asks for the debug info of a MyAI answer.
 */
package com.ss.android.lark.pb.ai_engine;

public class DebugInfoRequest {
    public final String message_id;

    public DebugInfoRequest(String message_id) {
        this.message_id = message_id;
    }

    public DebugInfoRequest() {
        this(null);
    }
}
