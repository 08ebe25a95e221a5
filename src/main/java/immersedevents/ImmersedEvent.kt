/*
 * An immersed-mode change: whether the meeting screen is immersed now.
 */
package immersedevents

data class ImmersedEvent(val isImmersed: Boolean)
