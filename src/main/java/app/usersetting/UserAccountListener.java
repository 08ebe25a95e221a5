/*
 * Registered by UserSettingFacade as its user-switch listener. Each account change goes through
 * the facade's static dispatchAccountChange, which logs and then hands the change to
 * UserSettingSync.
 */
package app.usersetting;

import userswitch.AccountChangeEvent;
import userswitch.AccountListener;

/**
 * 系统用户切换的时候会触发这个监听
 */
public final class UserAccountListener implements AccountListener {

    public final UserSettingFacade facade;

    public UserAccountListener(UserSettingFacade userSettingFacade) {
        this.facade = userSettingFacade;
    }

    @Override
    public final void onAccountChanged(AccountChangeEvent accountChangeEvent) {
        UserSettingFacade.dispatchAccountChange(this.facade, accountChangeEvent);
    }
}
