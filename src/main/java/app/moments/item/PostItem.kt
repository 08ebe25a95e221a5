/*
 * Contract for a post entry in the moments feed, extending the shared item base so posts share
 * diffable lists with other items. Besides the protobuf Post, content, author, images and media,
 * it exposes the post's comments as CommentItem objects, along with counts, permission flags,
 * translation state, and commands for reacting, pinning, resending and opening screens.
 */
package app.moments.item

import android.content.Context

import com.bytedance.lark.pb.basic.v1.ImageSet
import com.bytedance.lark.pb.moments.v1.Category
import com.bytedance.lark.pb.moments.v1.IncompatibleAction
import com.bytedance.lark.pb.moments.v1.Media
import com.bytedance.lark.pb.moments.v1.Post
import com.ss.android.lark.export.entity.PreviewHangPoint
import com.ss.android.lark.moments.impl.commonvo.TranslationBarContent
import com.ss.android.lark.moments.impl.commonvo.item.IMomentsItemBase
import com.ss.android.lark.reaction.widget.detailwindow.bean.ReactionDetailViewModel
import com.ss.android.lark.widget.richtext.RichText

import java.util.concurrent.ConcurrentHashMap

import uservo.UserVO

interface PostItem : IMomentsItemBase {

    fun getRawPost(): Post

    fun getUser(): UserVO

    /**
     * Several accessors may return null: category, error message, media, distribution type and
     * translation bar.
     */
    fun getCategory(): Category?

    fun getTitle(): String

    fun getContent(): RichText

    fun getStatus(): Post.CreateStatus

    fun getErrorMessage(): String?

    fun getImageSets(): List<ImageSet>

    fun getMedia(): Media?

    fun getShareLink(): String

    fun getDistributionType(): Post.PostDistributionType?

    fun getTranslationBar(): TranslationBarContent?

    fun isLoading(): Boolean

    fun getTimeText(): String

    fun getReactions(): List<ReactionDetailViewModel>

    fun getConcurrentHangPoints(): ConcurrentHashMap<String?, PreviewHangPoint?>?

    fun getReactionCount(): Int

    fun isLiked(): Boolean

    fun addReaction(reactionKey: String)

    fun removeReaction(reactionKey: String)

    fun isDeleted(): Boolean

    fun isHidden(): Boolean

    /**
     * Returns a nullable Boolean, as getPinnedFlag does, so callers must handle an unset value
     * apart from false.
     */
    fun getRecommended(): Boolean?

    fun getLikeCount(): Int

    fun getCommentCount(): Int

    /**
     * Links a post to its comments through the CommentItem contract.
     */
    fun getCommentItems(): List<CommentItem>

    fun isCommentable(): Boolean

    /**
     * Together with isCommentable, this forms the only getter and setter pair in this interface.
     */
    fun setCommentable(commentable: Boolean)

    fun isFollowing(): Boolean

    fun getPinnedFlag(): Boolean?

    fun isPreviewable(): Boolean

    fun isEditable(): Boolean

    fun isAnonymous(): Boolean

    fun isTranslatable(): Boolean

    fun isTranslated(): Boolean

    fun getTranslatedContent(): RichText

    fun getTranslatedText(): String

    fun isTranslatedLatest(): Boolean

    fun isShareable(): Boolean

    fun isPinnable(): Boolean

    fun isPinned(): Boolean

    fun isHot(): Boolean

    fun getIncompatibleAction(): IncompatibleAction?

    fun refreshPost()

    fun reload()

    fun delete()

    /**
     * Pinning and unpinning take an explicit post id rather than relying on the receiver.
     */
    fun pinPost(postId: String)

    fun unpinPost(postId: String)

    fun resend()

    fun showActions(context: Context?)

    /**
     * The skipPost flag is added here compared with CommentItem.translate. The other parameters
     * match.
     */
    fun translate(
        context: Context?,
        targetLang: String,
        isAuto: Boolean,
        onlyAuto: Boolean,
        skipPost: Boolean
    )

    fun isSelected(): Boolean

    fun markRead()

    fun isAnnouncement(): Boolean

    /**
     * Receives the PostItem to edit as an argument, plus an isReEdit flag telling a fresh edit
     * apart from a re-edit.
     */
    fun startBroadcastEditActivity(
        context: Context?,
        post: PostItem,
        isReEdit: Boolean,
    )

    fun edit(context: Context?)

    fun openDetail(
        context: Context?
    )
}
