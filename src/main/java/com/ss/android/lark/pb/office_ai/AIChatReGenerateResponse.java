/*
 * Acknowledges that a round is being answered again.
 */
package com.ss.android.lark.pb.office_ai;

public class AIChatReGenerateResponse {
    public final Long round_id;

    public AIChatReGenerateResponse(Long round_id) {
        this.round_id = round_id;
    }

    public AIChatReGenerateResponse() {
        this(null);
    }
}
