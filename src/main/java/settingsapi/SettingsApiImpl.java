/*
 * The settings module's service, registered under SettingsApi.
 */
package settingsapi;

public class SettingsApiImpl implements SettingsApi {
}
