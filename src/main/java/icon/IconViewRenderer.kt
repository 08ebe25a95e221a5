/*
 * Draws each of the three view-data holders onto a view.
 */
package icon

interface IconViewRenderer {

    fun renderIcon(iconViewData: IconViewData)
    fun renderBadge(badgeViewData: BadgeViewData)
    fun renderMiniIcon(miniIconViewData: MiniIconViewData)
}
