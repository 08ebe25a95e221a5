/*
 * The quick action that summarises a chat.
 */
package com.ss.android.lark.pb.office_ai;

public class GetSummarizeQuickActionResponse {
    public final QuickAction quick_action;

    public GetSummarizeQuickActionResponse(QuickAction quick_action) {
        this.quick_action = quick_action;
    }

    public GetSummarizeQuickActionResponse() {
        this(null);
    }
}
