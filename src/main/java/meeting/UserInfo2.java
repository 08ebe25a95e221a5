/*
 * The user side of a call session: whose session it is.
 */
package meeting;

public interface UserInfo2 {
    String getUserId();
}
