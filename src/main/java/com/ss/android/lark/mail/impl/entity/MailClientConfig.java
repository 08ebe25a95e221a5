/*
 * How the account's mail is served: the tenant's mail or a third-party mailbox.
 */
package com.ss.android.lark.mail.impl.entity;

public class MailClientConfig {
    public enum MailType {
        LARK, TRIPARTITE
    }
}
