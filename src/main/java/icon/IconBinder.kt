/*
 * The contract for copying one icon model's fields into the three view-data holders used for
 * rendering.
 */
package icon

import android.content.Context

interface IconBinder<T : IconModel> {

    fun bind(
        context: Context,
        model: T,
        avatarVO: IconViewData,
        badgeVO: BadgeViewData,
        miniIconVO: MiniIconViewData
    )
}
