/*
 * A mail message: its id and subject.
 */
package com.ss.android.lark.mail.impl.entity;

public class MailMessage {
    public final String id;
    public final String subject;

    public MailMessage(String id, String subject) {
        this.id = id;
        this.subject = subject;
    }
}
