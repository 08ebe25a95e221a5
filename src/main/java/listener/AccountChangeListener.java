/*
 * Hears that the mail account or its setting changed, and whether a user switch caused it.
 */
package listener;

import com.ss.android.lark.mail.impl.entity.AccountSetting;

public interface AccountChangeListener {
    void onAccountChanged(AccountSetting setting, boolean hasUserSwitch);
}
