/*
 * A message together with what its row shows about it; here, the message itself.
 */
package com.ss.android.lark.chat.entity.message;

public class MessageInfo {
    private final Message message;

    public MessageInfo(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
