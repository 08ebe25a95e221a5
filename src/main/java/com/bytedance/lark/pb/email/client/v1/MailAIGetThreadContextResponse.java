/*
 * The text of a mail thread given to AI as context.
 */
package com.bytedance.lark.pb.email.client.v1;

public final class MailAIGetThreadContextResponse {
    public final String context;

    public MailAIGetThreadContextResponse(String context) {
        this.context = context;
    }
}
