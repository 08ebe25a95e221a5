/*
 * The user a meeting session belongs to.
 */
package session;

public class UserComponentContext {
    private final String userId;

    public UserComponentContext(String userId) { this.userId = userId; }

    public String getUserId() { return userId; }
}
