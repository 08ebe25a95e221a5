/*
 * The mail being composed: subject and body text.
 */
package com.ss.android.lark.mail.impl.entity;

public class MailDraft {
    public String subject = "";
    public String body = "";
}
