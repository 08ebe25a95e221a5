/*
 * Pushed detail of one quick action.
 */
package com.ss.android.lark.pb.office_ai;

/**
 * Immutable holder of one pushed quick action; the no-argument constructor leaves quick_action
 * null.
 */
public class PushQuickActionDetailRequest {
    public final QuickAction quick_action;

    public PushQuickActionDetailRequest(QuickAction quick_action) {
        this.quick_action = quick_action;
    }

    public PushQuickActionDetailRequest() {
        this(null);
    }
}
