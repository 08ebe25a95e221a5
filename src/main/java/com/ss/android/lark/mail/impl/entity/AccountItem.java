/*
 * An entry of the account list as the backend sends it.
 */
package com.ss.android.lark.mail.impl.entity;

public class AccountItem {
    public final MailAccount account;
    public final AccountSetting setting;

    public AccountItem(MailAccount account, AccountSetting setting) {
        this.account = account;
        this.setting = setting;
    }
}
