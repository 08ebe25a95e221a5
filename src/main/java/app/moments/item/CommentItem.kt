/*
 * Contract for a comment entry in the moments lists, extending the shared item base so comments
 * sit in the same diffable lists as other items. It pairs the comment's data (protobuf Comment,
 * rich text, author, reactions, translation state) with permission queries and commands. The
 * interface fixes no call order between them.
 */
package app.moments.item

import android.content.Context

import com.bytedance.lark.pb.basic.v1.ImageSet
import com.bytedance.lark.pb.moments.v1.Comment
import com.bytedance.lark.pb.moments.v1.IncompatibleAction
import com.bytedance.lark.pb.moments.v1.MomentUser
import com.ss.android.lark.export.entity.PreviewHangPoint
import com.ss.android.lark.moments.impl.commonvo.TranslationBarContent
import com.ss.android.lark.moments.impl.commonvo.item.IMomentsItemBase
import com.ss.android.lark.reaction.widget.detailwindow.bean.ReactionDetailViewModel
import com.ss.android.lark.widget.richtext.RichText

import java.util.concurrent.ConcurrentHashMap

import uservo.UserVO

interface CommentItem : IMomentsItemBase {

    fun isLoading(): Boolean

    fun getTimeText(): String

    fun reload()

    /**
     * Takes a nullable context, a target language and two auto-translation flags. PostItem's
     * version adds skipPost.
     */
    fun translate(
        context: Context?,
        targetLang: String,
        isAuto: Boolean,
        onlyAuto: Boolean
    )

    fun isReplyable(): Boolean

    fun getImageSet(): ImageSet?

    fun removeComment(commentId: String)

    fun isExpanded(): Boolean

    /**
     * Both hang-point accessors may return null, with nullable keys and values. The concurrent
     * variant exposes the map as ConcurrentHashMap.
     */
    fun getHangPoints(): Map<String?, PreviewHangPoint?>?

    fun isLiked(): Boolean

    fun delete()

    fun getTranslationBar(): TranslationBarContent

    /**
     * Declared as a property holding the protobuf MomentUser, separate from getUser, which returns
     * a UserVO.
     */
    val momentUser: MomentUser

    fun getReactions(): List<ReactionDetailViewModel>

    fun getComment(): Comment

    fun getContent(): RichText

    fun getErrorMessage(): String

    fun getStatus(): Comment.CreateStatus

    fun getUser(): UserVO

    fun showActions(context: Context?)

    fun isTranslatable(): Boolean

    fun getRawComment(): Comment

    fun isTranslated(): Boolean

    fun getIncompatibleAction(): IncompatibleAction?

    fun isTranslatedLatest(): Boolean

    fun edit(context: Context?)

    fun isDeletable(): Boolean

    fun pinComment(commentId: String)

    fun isDeleted(): Boolean

    fun isHidden(): Boolean

    fun resend()

    fun getConcurrentHangPoints(): ConcurrentHashMap<String?, PreviewHangPoint?>?

    fun addReaction(reactionKey: String)

    fun removeReaction(reactionKey: String)

    fun getTranslatedContent(): RichText

    fun getReactionCount(): Int

    fun getTranslatedText(): String

    fun isEditable(): Boolean

    fun isPinned(): Boolean

    fun isCopyable(): Boolean
}
