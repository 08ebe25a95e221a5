/*
 * Hears when the device goes on or off line.
 */
package session;

public interface OnlineListener {
    void onOnlineChanged(boolean online);
}
