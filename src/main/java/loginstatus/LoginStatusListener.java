/*
 * Told of each login-status event.
 */
package loginstatus;

public interface LoginStatusListener {
    void onLogin(LoginEvent loginEvent);
}
