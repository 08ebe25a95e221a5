/*
 * Asks for the text of a mail thread as context for AI; the scene says what the AI writes.
 */
package com.bytedance.lark.pb.email.client.v1;

public final class MailAIGetThreadContextRequest {
    public enum MailAIThreadContextScene {
        AI_NEW_DRAFT(0), AI_REPLY(1);

        private final int value;

        MailAIThreadContextScene(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static MailAIThreadContextScene fromValue(int value) {
            for (MailAIThreadContextScene item : values()) {
                if (item.value == value) {
                    return item;
                }
            }
            return null;
        }
    }
}
