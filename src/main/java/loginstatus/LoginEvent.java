/*
 * A change of login status (here a logout): whether it succeeded.
 */
package loginstatus;

public class LoginEvent {
    public final boolean success;

    public LoginEvent(boolean success) {
        this.success = success;
    }
}
