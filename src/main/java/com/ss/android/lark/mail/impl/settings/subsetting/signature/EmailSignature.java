/*
 * The account's mail signature.
 */
package com.ss.android.lark.mail.impl.settings.subsetting.signature;

/**
 * Both fields are final; content is stored as given, even when enabled is false.
 */
public class EmailSignature {
    public final boolean enabled;
    public final String content;

    public EmailSignature(boolean enabled, String content) {
        this.enabled = enabled;
        this.content = content;
    }
}
