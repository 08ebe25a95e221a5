/*
 * Binds a generic icon model: key, entity id and size are forwarded only for IMAGE key types, the
 * placeholder is always copied, and an urgent model gets a fixed urgent background as its badge.
 */
package icon

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import com.larksuite.component.ui.avatar.ImageKeyType
import com.ss.android.lark.saxdz51.R

class PlainIconBinder(private val context: Context) : IconBinder<IconModel> {

    override fun bind(
        context: Context,
        model: IconModel,
        avatarVO: IconViewData,
        badgeVO: BadgeViewData,
        miniIconVO: MiniIconViewData
    ) {
        if (model.key != null && model.keyType == ImageKeyType.IMAGE) {
            avatarVO.key = model.key
            avatarVO.title = model.entityId
            avatarVO.width = model.width
            avatarVO.height = model.height
        }
        avatarVO.placeholder = model.placeholder

        // This is assigned on every bind, so a non-urgent model clears a badge left on the holder.
        avatarVO.badge = if (model.urgent) {
            AppCompatResources.getDrawable(context, R.drawable.shortcut_bg_urgent)
        } else {
            null
        }
    }
}
