/*
 * The switch from one signed-in user to another.
 */
package userswitch;

public class AccountChangeEvent {
    public final String fromUserId;
    public final String toUserId;

    public AccountChangeEvent(String fromUserId, String toUserId) {
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
    }

    public String getCurrentActiveUser() { return toUserId; }
}
