/*
 * Told when the signed-in user is switched.
 */
package userswitch;

public interface AccountListener {
    void onAccountChanged(AccountChangeEvent accountChangeEvent);
}
