/*
 * The mail AI quick actions offered to the user.
 */
package com.bytedance.lark.pb.email.client.v1;

import java.util.List;

public final class MailAIGetQuickActionResponse {
    public final List<QuickAction> actions;

    public MailAIGetQuickActionResponse(List<QuickAction> actions) {
        this.actions = actions;
    }
}
