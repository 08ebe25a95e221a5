/*
 * Told when the signed-in account changes.
 */
package account;

public interface AccountListener {
}
