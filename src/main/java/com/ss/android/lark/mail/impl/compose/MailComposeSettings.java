/*
 * Compose settings of the current user: whether a signature is added.
 */
package com.ss.android.lark.mail.impl.compose;

public class MailComposeSettings {
    private static final MailComposeSettings INSTANCE = new MailComposeSettings();
    private volatile boolean signatureEnabled;

    public static MailComposeSettings getInstance() {
        return INSTANCE;
    }

    public boolean isSignatureEnabled() {
        return signatureEnabled;
    }

    public void setSignatureEnabled(boolean enabled) {
        signatureEnabled = enabled;
    }
}
