/*
 * Binds a document icon: a drawable that the ChatRoomService picks from doc type and name becomes
 * either the displayed icon or, when the icon-key flag is on, the fallback placeholder for a
 * key-based load. The same flag controls the mini icon, and the badge holder is never touched.
 */
package icon

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import doc.ChatRoomService

open class DocIconBinder(private val docIconProvider: ChatRoomService) : IconBinder<DocIconModel> {

    override fun bind(
        context: Context,
        model: DocIconModel,
        avatarVO: IconViewData,
        badgeVO: BadgeViewData,
        miniIconVO: MiniIconViewData
    ) {
        val bg = docIconProvider.getDocIcon(model.docType, model.docName).let {
            AppCompatResources.getDrawable(context, it)
        }

        val flags = IconFeatures.flags
        if (flags.isIconKeyEnabled()) {
            avatarVO.subtitle = model.fsUnit
            avatarVO.key = model.key
            avatarVO.title = model.entityId
            avatarVO.width = model.width
            avatarVO.height = model.height
            // A placeholder already on the model takes precedence; the doc drawable is used only
            // when it is null.
            avatarVO.placeholder = model.placeholder ?: bg
        } else {
            avatarVO.icon = bg
        }

        if (flags.isIconKeyEnabled()) {
            val miniIconRes = docIconProvider.getMiniIconRes(model.docType)
            // A resource id of zero or below means no mini icon, so the field is set to null,
            // overwriting anything from an earlier bind.
            if (miniIconRes > 0) {
                miniIconVO.icon = AppCompatResources.getDrawable(context, miniIconRes)
            } else {
                miniIconVO.icon = null
            }
        } else {
            miniIconVO.icon = null
        }
    }
}
