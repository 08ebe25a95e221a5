/*
 * The state of a mail AI task as pushed: its session, task and answer message, the push's
 * sequence number, the answer so far and the task's status.
 */
package com.bytedance.lark.pb.email.client.v1;

public final class MailAITaskStatus {
    public final String session_id;
    public final String unique_task_id;
    public final String ai_message_id;
    public final Long seq_id;
    public final String content;
    public final Status status;

    public MailAITaskStatus(String sessionId, String uniqueTaskId, String aiMessageId, Long seqId, String content, Status status) {
        this.session_id = sessionId;
        this.unique_task_id = uniqueTaskId;
        this.ai_message_id = aiMessageId;
        this.seq_id = seqId;
        this.content = content;
        this.status = status;
    }

    public enum Status {
        Running(0), Success(1), Failed(2), TNSBlock(3), Offline(4);

        private final int value;

        Status(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static Status fromValue(int value) {
            for (Status item : values()) {
                if (item.value == value) {
                    return item;
                }
            }
            return null;
        }
    }
}
