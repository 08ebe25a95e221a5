/*
 * Told when badges were switched on or off.
 */
package badge

interface BadgeListener {
    fun onBadgeEnabledChanged(enabled: Boolean)
}
