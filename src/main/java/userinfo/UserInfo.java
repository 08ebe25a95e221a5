/*
 * A user's profile details.
 */
package userinfo;

public class UserInfo {
}
