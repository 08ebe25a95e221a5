/*
 * A file attached to a draft: its name, size in bytes and where it is.
 */
package com.ss.android.lark.mail.impl.entity;

public class MailAttachment {
    public final String name;
    public final long size;
    public final String uri;

    public MailAttachment(String name, long size, String uri) {
        this.name = name;
        this.size = size;
        this.uri = uri;
    }
}
