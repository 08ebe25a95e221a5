/*
 * A mail setting value together with the account it belongs to.
 */
package setting;

import com.ss.android.lark.mail.impl.entity.AccountSetting;

public class SettingValue {
    public final String accountId;
    public final AccountSetting setting;

    public SettingValue(String accountId, AccountSetting setting) {
        this.accountId = accountId;
        this.setting = setting;
    }
}
