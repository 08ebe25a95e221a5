/*
 * The loaded badge settings: badges on in the app, and on the launcher icon.
 */
package badgeresult

data class BadgeSettingResult(val badgeEnabled: Boolean = true, val appBadgeEnabled: Boolean = true)
