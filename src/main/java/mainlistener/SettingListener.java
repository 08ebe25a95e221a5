/*
 * Told when the user's settings change.
 */
package mainlistener;

public interface SettingListener {
}
