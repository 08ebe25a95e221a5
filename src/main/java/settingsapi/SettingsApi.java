/*
 * The settings module's service, looked up through ApiUtils.
 */
package settingsapi;

public interface SettingsApi {
}
