/*
 * Pushed quick actions of a chat.
 */
package com.ss.android.lark.pb.office_ai;

/**
 * Immutable pair of a chat id and its quick action list, kept as passed without a copy; the
 * no-argument form leaves both null.
 */
public class PushQuickActionsRequest {
    public final String chat_id;
    public final java.util.List<QuickAction> quick_actions;

    public PushQuickActionsRequest(String chat_id, java.util.List<QuickAction> quick_actions) {
        this.chat_id = chat_id;
        this.quick_actions = quick_actions;
    }

    public PushQuickActionsRequest() {
        this(null, null);
    }
}
