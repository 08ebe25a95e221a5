/*
 * Acknowledges that answering a round stopped.
 */
package com.ss.android.lark.pb.office_ai;

public class AIChatStopGenerateResponse {
    /**
     * A boxed Long that the no-argument constructor leaves null; unboxing it then throws
     * NullPointerException.
     */
    public final Long round_id;

    public AIChatStopGenerateResponse(Long round_id) {
        this.round_id = round_id;
    }

    public AIChatStopGenerateResponse() {
        this(null);
    }
}
