/*
 * Gives a chat message handler no-op versions of every message menu action and message callback,
 * so a concrete handler overrides only the actions it supports. The few methods with real
 * behaviour hand off to shared helpers, always passing this handler along: MessageHandlerUtils for
 * attach and detach, MessageCallbackDefaults for scrolling and the canHandleMessage check, and the
 * receive-authorization and file-policy defaults for permission checks. The data-returning members
 * give fixed results: a null Context, an empty id list and a false chatter-click result.
 */
package com.ss.android.lark.chat.chatwindow.chat.v2.component.message

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import chatcontext.ChatContext
import chatmessage.ChatMessageCallback
import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.chat.base.view.vo.message.StickerContentVO
import com.ss.android.lark.chat.chatwindow.chat.menu.handler.MessageMenuActionHandler
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.entity.message.MessageFoldDetail
import com.ss.android.lark.chat.entity.message.PartialReplyInfo
import com.ss.android.lark.chat.utils.MessageHandlerUtils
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
import messagehandler.MessageCallbackDefaults
import messagevo.ChatterVO
import messagevo.MessageItem
import messagevo.MessageVO
import permission.FilePolicyDefaults
import permission.ReceiveAuthorizationDefaults

/**
 * Base implementation of the message menu and message callbacks: every action does nothing
 * unless a subclass overrides it; a few delegate to the shared default implementations.
 */
abstract class AbstractChatMessageHandler : MessageMenuActionHandler, ChatMessageCallback {
    /**
     * Every id-taking action below ignores its arguments entirely, so calling it on this base
     * class does the same with a valid, empty or unknown id: nothing.
     */
    override fun deleteMessage(messageId: String) {
    }

    override fun reportMessage(messageId: String) {
    }

    override fun openReadStatus(messageId: String) {
    }

    override fun recallMessage(messageId: String) {
    }

    override fun openThread(
        threadId: String,
        messageId: String,
        autoTranslateLanguageByForward: String
    ) {
    }

    override fun editPost(
        messageId: String,
        title: String,
        content: RichText,
        messageVersion: Int
    ) {
    }

    override fun openUrl(messageId: String, url: String) {
    }

    override fun showMessageMenu(messageId: String, adapterPosition: Int) {
    }

    override fun openMessageDetail(msgId: String) {
    }

    override fun openVideo(itemView: View?, photoItem: PhotoItem?, isMutePlay: Boolean) {
    }

    override fun onMessageVOClick(messageVO: MessageVO<*>) {
    }

    /**
     * The position and flag are handed to MessageCallbackDefaults unchanged, together with this
     * handler; nothing here checks the range, so a negative or out-of-bounds position reaches the
     * shared code as given.
     */
    override fun scrollToPosition(position: Int, flag: Boolean) {
        MessageCallbackDefaults.scrollToPosition(this, position, flag)
    }

    override fun setMessageCollapsed(messageId: String, isCollapsed: Boolean) {
    }

    override fun onMessageItemViewBound(itemView: View, messageVO: MessageVO<MessageContent<*>>) {
    }

    override fun <M : MessageVO<out MessageContent<*>>> showTranslation(
        itemView: View,
        hiveHolder: HiveHolder,
        translatableMessageVO: MessageVO<out MessageContent<*>>
    ) {
    }

    override fun expandFold(foldId: String, count: Int) {
    }

    override fun updateMessage(messageVO: MessageVO<out MessageContent<*>>?) {
    }

    override fun replyMessage(
        messageId: String,
        adapterPosition: Int,
        partialReplyInfo: PartialReplyInfo?
    ) {
    }

    override fun onStickerClick(
        id: String,
        stickerContentVO: StickerContentVO
    ) {
    }


    /**
     * Neither locating a message nor refreshing an adapter row happens here, so a subclass whose
     * list must redraw after a change has to override notifyItemChanged itself.
     */
    override fun locateMessage(messageId: String, position: Int) {
    }

    override fun notifyItemChanged(adapterPosition: Int) {
    }

    override fun openCardImage(
        imageView: View?,
        cardImags: MutableList<Image>?,
        clickedImageItem: Image?,
        msgId: String
    ) {
    }

    override fun openPhotoPreview(
        itemView: View?,
        locationInfo: ActivityTransitionLauncher.LocationInfo?,
        photoItem: PhotoItem?,
        isMutePlay: Boolean,
        isClickTranslated: Boolean,
        fromType: Int,
        sourceType: Message.SourceType?
    ) {
    }

    override fun onPhotoSelected(selectPhotoItem: PhotoItem, isTranslated: Boolean) {
    }

    override fun favoriteMessage(messageId: String?) {
    }

    override fun playAudio(audioKey: String?, messageId: String?) {
    }

    override fun copyMessage(messageId: String?) {
    }

    override fun hideTranslation(messageId: String?) {
    }

    override fun translateMessage(messageId: String) {
    }

    override fun onRecallStateChanged(recallOrCallBack: Boolean) {
    }

    override fun pinMessage(messageId: String?) {
    }

    override fun resendMessage(messageId: String?) {
    }

    override fun onMessageTypeClick(messageId: String?, type: Message.Type?) {
    }

    override fun urgentMessage(messageId: String) {
    }

    /**
     * Group recall changes are dropped by this base class, and the load below never invokes its
     * callback, neither with data nor with an error, so a caller waiting on that callback gets no
     * answer unless a subclass overrides it.
     */
    override fun onGroupRecallEntitiesChanged(chatId: String?, entityList: List<GroupRecallEntity>?) {

    }

    override fun loadGroupRecallEntities(chatId: String?, entities: List<GroupRecallEntity>?, callback: IGetDataCallback<List<GroupRecallEntity>?>?) {

    }

    override fun onMessageTypeLongClick(messageId: String?, type: Message.Type?) {
    }

    /**
     * Returns null on every call, so any code that asks this base class for a Context has to cope
     * with null.
     */
    override fun getContext(): Context? = null

    /**
     * A new empty list is built on each call and startPosition is not read, so callers always get
     * no ids from this base class.
     */
    override fun getMessageIdsFrom(startPosition: Int): List<String> {
        return arrayListOf()
    }

    override fun openReplyThread(
        messageId: String,
        threadId: String,
        hasCreateThread: Boolean,
        chatId: String?,
        replyMessagePosition: Int?,
        isShowKeyboard: Boolean?,
        sourceFragment: Fragment?
    ) {
    }

    override fun showMoreActions(item: MessageContentItem<MessageContent<*>>?, moreActionView: View?, mChatContext: ChatContext?) {
    }

    override fun showMoreActionMenu(item: MessageContentItem<MessageContent<*>>?, moreActionView: View?, chatContext: ChatContext?) {
    }

    /**
     * Declared here as open rather than as an override, so it belongs to this class and not to
     * either interface; subclasses may override it, and the base version does nothing.
     */
    open fun selectMessage(messageId: String) {
    }

    /**
     * Passes this handler to MessageHandlerUtils, so a subclass that overrides detach should call
     * super to keep that step.
     */
    override fun onHandlerDetached() {
        MessageHandlerUtils.onHandlerDetached(this)
    }

    override fun onImageCompressed(messageCid: String?, compressPath: String?) {
    }

    override fun onChatMessageClick(chatMessageVO: MessageItem<*>) {
    }

    override fun openChat(chatId: String?) {
    }

    override fun setMessageShown(messageId: String?, shown: Boolean) {
    }

    override fun showSourceDescription(description: String?, sourceId: String?) {
    }

    /**
     * The answer comes entirely from MessageCallbackDefaults, given this handler and the id; a
     * null id is passed through as is.
     */
    override fun canHandleMessage(messageId: String?): Boolean {
        return MessageCallbackDefaults.canHandleMessage(this, messageId)
    }

    /**
     * Mirrors onHandlerDetached: this handler goes to MessageHandlerUtils, and an overriding
     * subclass should call super here too.
     */
    override fun onHandlerAttached() {
        MessageHandlerUtils.onHandlerAttached(this)
    }

    override fun forwardMessage(messageId: String, fromSource: String) {
    }

    /**
     * Returns false for any chatterVO, null included, unless a subclass overrides it.
     */
    override fun onChatterClick(chatterVO: ChatterVO?): Boolean {
        return false
    }

    override fun flagMessage(messageId: String?) {

    }

    override fun unflagMessage(messageId: String?) {

    }

    override fun unpinMessage(messageId: String?) {
    }


    override fun openTopicTab(messageId: String, topicTabType: Int) {
    }

    override fun showFoldDetail(foldDetail: MessageFoldDetail) {
    }

    /**
     * Both permission checks below return whatever the shared defaults decide for this handler,
     * and a null state or result is passed on unchanged.
     */
    override fun checkReceiveAuthorization(state: MessagePermissionUtil.ReceiveAuthorizationState?): Boolean {
        return ReceiveAuthorizationDefaults.checkReceiveAuthorization(this, state)
    }

    override fun checkFilePolicy(result: ValidateResult?): Boolean {
        return FilePolicyDefaults.checkFilePolicy(this, result)
    }
}
