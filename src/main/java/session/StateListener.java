/*
 * Hears when a call's state changes.
 */
package session;

public interface StateListener {
    void onStateChanged(int state);
}
