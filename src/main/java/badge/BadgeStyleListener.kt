/*
 * Told when the badge style changed.
 */
package badge

interface BadgeStyleListener {
    fun onBadgeStyleChanged(style: com.ss.android.lark.usersetting.entity.BadgeStyle)
}
