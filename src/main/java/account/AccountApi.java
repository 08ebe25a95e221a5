/*
 * The account service: the signed-in user, and listeners for login, logout and user switch.
 */
package account;

import com.ss.android.lark.passport.signinsdk_api.entity.LoginInfo;

import login.LoginListener;
import loginstatus.LoginStatusListener;
import userswitch.AccountListener;

public interface AccountApi {
    void registerLoginListener(LoginListener listener);

    void registerLogoutListener(LoginStatusListener listener);

    void registerUserSwitchListener(AccountListener listener);

    /** The signed-in user's id, or null when nobody is signed in. */
    String getCurrentUserId();

    /** The signed-in user's tenant id, or null when nobody is signed in. */
    String getTenantId();

    /** The signed-in user's login info, or null before sign-in. */
    LoginInfo getLoginInfo();

    boolean isCustomer();

    boolean isSmallBUser();
}
