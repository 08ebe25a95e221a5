/*
 * Single-method callback that fires when something has been updated.
 */
package app.notification;

public interface UpdateListener {
    void onUpdate();
}
