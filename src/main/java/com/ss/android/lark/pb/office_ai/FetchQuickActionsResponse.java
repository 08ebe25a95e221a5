/*
 * Quick actions offered in a chat.
 */
package com.ss.android.lark.pb.office_ai;

public class FetchQuickActionsResponse {
    public final java.util.List<QuickAction> quick_actions;

    /**
     * Keeps the given list itself, not a copy; the no-argument form leaves it null rather than
     * empty.
     */
    public FetchQuickActionsResponse(java.util.List<QuickAction> quick_actions) {
        this.quick_actions = quick_actions;
    }

    public FetchQuickActionsResponse() {
        this(null);
    }
}
