/*
 * The onboarding card to show in a chat.
 */
package com.ss.android.lark.pb.office_ai;

public class PullOnboardInfoResponse {
    public final Long chat_id;
    public final Integer version;

    public PullOnboardInfoResponse(Long chat_id, Integer version) {
        this.chat_id = chat_id;
        this.version = version;
    }

    public PullOnboardInfoResponse() {
        this(null, null);
    }
}
