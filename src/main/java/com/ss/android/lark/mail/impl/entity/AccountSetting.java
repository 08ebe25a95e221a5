/*
 * An account's mail setting; mailEnabled is null while unknown.
 */
package com.ss.android.lark.mail.impl.entity;

public class AccountSetting {
    private final Boolean mailEnabled;

    public AccountSetting(Boolean mailEnabled) {
        this.mailEnabled = mailEnabled;
    }

    public Boolean isMailEnabled() {
        return mailEnabled;
    }
}
