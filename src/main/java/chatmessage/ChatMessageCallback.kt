/*
 * What a chat message row reports to its screen: clicks, previews, threads, list positions and permission checks.
 */
package chatmessage

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import chatcontext.ChatContext
import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.chat.base.view.vo.message.StickerContentVO
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.entity.message.MessageFoldDetail
import com.ss.android.lark.chat.entity.message.PartialReplyInfo
import com.ss.android.lark.chat.utils.MessagePermissionUtil
import com.ss.android.lark.dto.group.GroupRecallEntity
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateResult
import com.ss.android.lark.widget.photopicker.animation.activitytransition.ActivityTransitionLauncher
import com.ss.android.lark.widget.photopicker.entity.PhotoItem
import com.ss.android.lark.widget.richtext.Image
import com.ss.android.lark.widget.richtext.RichText
import hive.HiveHolder
import messagecontent.MessageContent
import messagecontent.MessageContentItem
import messagevo.ChatterVO
import messagevo.MessageItem
import messagevo.MessageVO

/**
 * All members are abstract, so a screen must implement every one of them, even those it has no use
 * for.
 */
interface ChatMessageCallback {
    /**
     * All three arguments are non-null Strings, including the auto-translate language.
     */
    fun openThread(threadId: String, messageId: String, autoTranslateLanguageByForward: String)

    fun openUrl(messageId: String, url: String)

    fun openVideo(itemView: View?, photoItem: PhotoItem?, isMutePlay: Boolean)

    fun onMessageVOClick(messageVO: MessageVO<*>)

    /**
     * The meaning of the Boolean flag is left to the implementation.
     */
    fun scrollToPosition(position: Int, flag: Boolean)

    /**
     * Takes the message id and the new collapsed state; it does not toggle.
     */
    fun setMessageCollapsed(messageId: String, isCollapsed: Boolean)

    fun onMessageItemViewBound(itemView: View, messageVO: MessageVO<MessageContent<*>>)

    /**
     * A fold is named by its id; count is passed along with it.
     */
    fun expandFold(foldId: String, count: Int)

    fun updateMessage(messageVO: MessageVO<out MessageContent<*>>?)

    fun onStickerClick(id: String, stickerContentVO: StickerContentVO)

    fun locateMessage(messageId: String, position: Int)

    /**
     * Takes an adapter position, such as a holder reports, not a message id.
     */
    fun notifyItemChanged(adapterPosition: Int)

    /**
     * The image list and the clicked image may both be null; msgId may not.
     */
    fun openCardImage(imageView: View?, cardImags: MutableList<Image>?, clickedImageItem: Image?, msgId: String)

    /**
     * View, location info, photo item and source type may be null; fromType is a bare int whose
     * values are not defined here.
     */
    fun openPhotoPreview(itemView: View?, locationInfo: ActivityTransitionLauncher.LocationInfo?, photoItem: PhotoItem?, isMutePlay: Boolean, isClickTranslated: Boolean, fromType: Int, sourceType: Message.SourceType?)

    fun onPhotoSelected(selectPhotoItem: PhotoItem, isTranslated: Boolean)

    fun playAudio(audioKey: String?, messageId: String?)

    /**
     * The single Boolean carries both cases named in the parameter.
     */
    fun onRecallStateChanged(recallOrCallBack: Boolean)

    fun onMessageTypeClick(messageId: String?, type: Message.Type?)

    fun onGroupRecallEntitiesChanged(chatId: String?, entityList: List<GroupRecallEntity>?)

    /**
     * The result comes back through the callback, which may itself be null, as may the chat id and
     * the entities passed in.
     */
    fun loadGroupRecallEntities(chatId: String?, entities: List<GroupRecallEntity>?, callback: IGetDataCallback<List<GroupRecallEntity>?>?)

    fun onMessageTypeLongClick(messageId: String?, type: Message.Type?)

    fun getContext(): Context?

    fun getMessageIdsFrom(startPosition: Int): List<String>

    /**
     * The reply position, the keyboard flag and the source fragment are all nullable, so callers
     * may leave any of them out.
     */
    fun openReplyThread(messageId: String, threadId: String, hasCreateThread: Boolean, chatId: String?, replyMessagePosition: Int?, isShowKeyboard: Boolean?, sourceFragment: Fragment?)

    /**
     * Paired with onHandlerAttached.
     */
    fun onHandlerDetached()

    fun onImageCompressed(messageCid: String?, compressPath: String?)

    fun onChatMessageClick(chatMessageVO: MessageItem<*>)

    fun openChat(chatId: String?)

    fun setMessageShown(messageId: String?, shown: Boolean)

    fun showSourceDescription(description: String?, sourceId: String?)

    /**
     * Returns a Boolean answer for a message id that may be null.
     */
    fun canHandleMessage(messageId: String?): Boolean

    fun onHandlerAttached()

    /**
     * One of the few members here that returns a Boolean; the chatter may be null.
     */
    fun onChatterClick(chatterVO: ChatterVO?): Boolean

    fun showFoldDetail(foldDetail: MessageFoldDetail)

    /**
     * Both checks take a possibly null state or result and give back a Boolean.
     */
    fun checkReceiveAuthorization(state: MessagePermissionUtil.ReceiveAuthorizationState?): Boolean

    fun checkFilePolicy(result: ValidateResult?): Boolean

    /**
     * Takes the row's view, its HiveHolder and the message to translate.
     */
    fun <M : MessageVO<out MessageContent<*>>> showTranslation(itemView: View, hiveHolder: HiveHolder, translatableMessageVO: MessageVO<out MessageContent<*>>)
}
