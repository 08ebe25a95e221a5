/*
 * Feature-gate keys the mail module reads.
 */
package com.ss.android.lark.mail.impl;

/**
 * Holds the mail feature-gate key strings as constants; the private constructor keeps the class
 * from being made, so keys are only read statically.
 */
public final class MailFeatureGatingKey {
    public static final String FEATURE_KEY_MAIL_CLIENT = "larkmail.cli.mailclient";
    public static final String FEATURE_KEY_EAS = "larkmail.cli.eas";
    public static final String FEATURE_KEY_AI_PROMPT_OPT = "larkmail.cli.ai.prompt_opt";

    private MailFeatureGatingKey() {
    }
}
