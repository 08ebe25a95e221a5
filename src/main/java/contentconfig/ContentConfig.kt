/*
 * What the meeting's main content shows now: sharing or not, and whether it fills the screen.
 */
package contentconfig

data class ContentConfig(val isSharing: Boolean = false, val isFullScreen: Boolean = false)
