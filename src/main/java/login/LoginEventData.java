/*
 * The outcome of a login: whether it succeeded, and the user it signed in.
 */
package login;

public class LoginEventData {
    public final boolean success;
    public final String userId;

    public LoginEventData(boolean success, String userId) {
        this.success = success;
        this.userId = userId;
    }
}
