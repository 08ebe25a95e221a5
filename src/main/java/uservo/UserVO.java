/*
 * A user as a moments row shows it.
 */
package uservo;

public class UserVO {
}
