/*
 * What the message menu can do to a message: delete, recall, forward, pin, flag, translate and the like.
 */
package com.ss.android.lark.chat.chatwindow.chat.menu.handler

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
 * Declares one callback per message-menu action, each keyed by message id. The id is non-null for
 * some actions and nullable for others, so changing a signature changes which callers compile.
 */
interface MessageMenuActionHandler {
    fun deleteMessage(messageId: String)

    fun reportMessage(messageId: String)

    fun openReadStatus(messageId: String)

    fun recallMessage(messageId: String)

    /**
     * Besides the new title and content, the message version is passed with the edit.
     */
    fun editPost(messageId: String, title: String, content: RichText, messageVersion: Int)

    /**
     * Actions that act on a list row also take its adapter position.
     */
    fun showMessageMenu(messageId: String, adapterPosition: Int)

    fun openMessageDetail(msgId: String)

    /**
     * partialReplyInfo may be null, so a reply can be made without partial-reply data.
     */
    fun replyMessage(messageId: String, adapterPosition: Int, partialReplyInfo: PartialReplyInfo?)

    fun favoriteMessage(messageId: String?)

    fun copyMessage(messageId: String?)

    fun hideTranslation(messageId: String?)

    fun translateMessage(messageId: String)

    fun pinMessage(messageId: String?)

    fun resendMessage(messageId: String?)

    fun urgentMessage(messageId: String)

    /**
     * showMoreActions and showMoreActionMenu take the same three nullable arguments: a content
     * item, the more-action view and the chat context.
     */
    fun showMoreActions(item: MessageContentItem<MessageContent<*>>?, moreActionView: View?, mChatContext: ChatContext?)

    fun showMoreActionMenu(item: MessageContentItem<MessageContent<*>>?, moreActionView: View?, chatContext: ChatContext?)

    /**
     * fromSource is a free String passed with each forward.
     */
    fun forwardMessage(messageId: String, fromSource: String)

    fun flagMessage(messageId: String?)

    fun unflagMessage(messageId: String?)

    fun unpinMessage(messageId: String?)

    fun openTopicTab(messageId: String, topicTabType: Int)
}
