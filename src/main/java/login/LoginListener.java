/*
 * Told of each login attempt.
 */
package login;

public interface LoginListener {
    void onLogin(LoginEventData data);
}
