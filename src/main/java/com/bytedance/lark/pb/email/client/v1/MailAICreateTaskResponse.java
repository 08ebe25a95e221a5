/*
 * Answer to starting a mail AI task: the session it runs in and a status code (13021: this client
 * may not use AI).
 */
package com.bytedance.lark.pb.email.client.v1;

public final class MailAICreateTaskResponse {
    public final String session_id;
    public final Long status_code;

    public MailAICreateTaskResponse(String sessionId, Long statusCode) {
        this.session_id = sessionId;
        this.status_code = statusCode;
    }
}
