/*
 * A push carrying a mail AI task's state.
 */
package com.bytedance.lark.pb.email.client.v1;

public final class MailAITaskStatusPushResponse {
    public final MailAITaskStatus mail_ai_task_status;

    public MailAITaskStatusPushResponse(MailAITaskStatus status) {
        this.mail_ai_task_status = status;
    }
}
