/*
 * The account the user is in, with its setting (null until loaded).
 */
package com.ss.android.lark.mail.impl.entity;

public class AccountInfo {
    private final MailAccount account;
    private final AccountSetting setting;

    public AccountInfo(MailAccount account, AccountSetting setting) {
        this.account = account;
        this.setting = setting;
    }

    public MailAccount getAccount() {
        return account;
    }

    public AccountSetting getSetting() {
        return setting;
    }
}
