/*
 * Acknowledges that onboarding was shown in a chat.
 */
package com.ss.android.lark.pb.office_ai;

public class PutOnboardResponse {
    public final Long chat_id;

    public PutOnboardResponse(Long chat_id) {
        this.chat_id = chat_id;
    }

    public PutOnboardResponse() {
        this(null);
    }
}
