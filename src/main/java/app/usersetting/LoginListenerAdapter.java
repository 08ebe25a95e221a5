/*
 * Registered by UserSettingFacade as its logout listener despite the class name. It forwards each
 * LoginEvent to the facade, which clears synced settings only when the event reports success.
 */
package app.usersetting;

import loginstatus.LoginEvent;
import loginstatus.LoginStatusListener;

/**
 * 登录状态监听器, 处理logout事件
 */
public final class LoginListenerAdapter implements LoginStatusListener {

    public final UserSettingFacade facade;

    public LoginListenerAdapter(UserSettingFacade userSettingFacade) {
        this.facade = userSettingFacade;
    }

    @Override
    public final void onLogin(LoginEvent loginEvent) {
        UserSettingFacade.dispatchLoginStatus(this.facade, loginEvent);
    }
}
