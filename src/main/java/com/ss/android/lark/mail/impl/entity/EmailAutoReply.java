/*
 * The out-of-office reply: on or off, and its text.
 */
package com.ss.android.lark.mail.impl.entity;

public class EmailAutoReply {
    public final boolean enabled;
    public final String content;

    public EmailAutoReply(boolean enabled, String content) {
        this.enabled = enabled;
        this.content = content;
    }
}
