/*
 * The user's mail accounts and which one is current.
 */
package com.ss.android.lark.mail.impl.entity;

import java.util.List;

public class UserSettings {
    public final List<AccountInfo> accounts;
    public final String currentAccountId;

    public UserSettings(List<AccountInfo> accounts, String currentAccountId) {
        this.accounts = accounts;
        this.currentAccountId = currentAccountId;
    }
}
