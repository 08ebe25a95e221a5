/*
 * What the in-meeting settings dialog needs: the meeting it sets.
 */
package settingsdialog

interface SettingsDialogDependency {
    fun getMeetingId(): String?
}
