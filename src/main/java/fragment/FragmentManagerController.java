/*
 * Switches the fragments of a screen; Handler is the screen side that performs the switch.
 */
package fragment;

public interface FragmentManagerController {
    interface Handler {
    }
}
