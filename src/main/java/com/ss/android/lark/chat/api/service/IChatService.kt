/*
 * The chat service of one signed-in user: chat lookups, member queries, permission and profile
 * updates, link and QR-code tokens, joins and applications. Answers come back directly or through
 * the callback given.
 */
package com.ss.android.lark.chat.api.service

import android.content.Context
import chatdata.ChatLinkResult
import chatdata.ChatMessagePage
import chatdata.ChatPage
import chatdata.ChatterPage
import com.bytedance.lark.pb.im.v1.GetChatChattersRequest
import com.bytedance.lark.pb.im.v1.GetChatLimitInfoResponse
import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.biz.im.api.ChatQRCodeInfoResponse
import com.ss.android.lark.biz.im.api.ImageHistoryResponse
import com.ss.android.lark.biz.im.api.ProfileSource
import com.ss.android.lark.chat.entity.chat.AddChatChatterApply
import com.ss.android.lark.chat.entity.chat.AvatarMeta
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.entity.chat.ChatExtra
import com.ss.android.lark.chat.entity.chat.ChatPageInfo
import com.ss.android.lark.chat.entity.chat.ChatSetting
import com.ss.android.lark.chat.entity.chat.ChatShareInfo
import com.ss.android.lark.chat.entity.chat.ChatSummary
import com.ss.android.lark.chat.entity.chat.PickChatEntity
import com.ss.android.lark.chat.entity.chatter.ChatChatter
import com.ss.android.lark.chat.entity.chatter.Chatter
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.export.entity.chat.OpenChat
import com.ss.android.lark.dto.chat.ChatLinkInfoResponse
import com.ss.android.lark.dto.chat.ChatLinkTokenResponse
import com.ss.android.lark.dto.chat.ChatQRCodeTokenResponse
import com.ss.android.lark.dto.group.GroupRecallEntity
import com.ss.android.lark.widget.richtext.RichText

/**
 * Declares the chat operations the app calls for the signed-in user. Calls come in two shapes:
 * methods that return a nullable value directly, and methods that deliver their answer through an
 * IGetDataCallback, which is nullable in most of them. Member and page queries page by a cursor
 * plus a count or limit, and several also take an offset. Most identifiers are nullable String,
 * but some methods require non-null ids, so callers must check each signature.
 */
interface IChatService {
    /**
     * Returns the chat at once, or null; the overload that takes a callback delivers it there
     * instead.
     */
    fun getChatById(chatId: String?): Chat?

    fun getLocalChat(chatId: String?): Chat?

    fun getChatLastPosition(chatid: String?): Int

    fun getChatById(chatId: String?, callback: IGetDataCallback<Chat>?)

    /**
     * Changes the enable flag and the add-member and share-card permissions in one call, answering
     * with a Chat.
     */
    fun updateChatPermissions(chatId: String?, enable: Boolean, addMemberPermission: Chat.AddMemberPermission?, shareCardPermission: Chat.ShareCardPermission?, callback: IGetDataCallback<Chat>?)

    fun updateAnnouncement(chatId: String?, strAnnouncement: String?, cancelableGetDataCallback: IGetDataCallback<Chat>?)

    fun updateDescription(chatId: String?, strDesc: String?, cancelableGetDataCallback: IGetDataCallback<Chat>?)

    /**
     * Fetches a ChatPage starting from cursor with count entries.
     */
    fun fetchChatPage(chatId: String?, cursor: String?, count: Int, callback: IGetDataCallback<ChatPage>?)

    /**
     * Uses the same cursor and count paging, but the page type holds messages.
     */
    fun fetchChatMessagePage(chatId: String?, cursor: String?, count: Int, callback: IGetDataCallback<ChatMessagePage>?)

    fun updateNeedApply(chatId: String?, needApply: Boolean, callback: IGetDataCallback<Chat>?)

    /**
     * The most detailed of the three member searches: besides key, fromServer and offset it takes
     * a scene and a condition. Here chatId must be non-null.
     */
    fun searchChatChattersByScene(chatId: String, key: String?, fromServer: Boolean, fromScene: GetChatChattersRequest.FromScene?, condition: Int, callback: IGetDataCallback<ChatterPage>?, offset: Int)

    /**
     * The plainest member search, with no scene and no condition.
     */
    fun searchChatChatters(chatId: String, key: String?, fromServer: Boolean, callback: IGetDataCallback<ChatterPage>?, offset: Int)

    /**
     * Adds a condition but no scene.
     */
    fun searchChatChattersByCondition(chatId: String, key: String?, fromServer: Boolean, condition: Int, callback: IGetDataCallback<ChatterPage>?, offset: Int)

    /**
     * Pages the members of one scene from cursor with limit entries and delivers a ChatterPage to
     * the callback; syncGetChatChattersByScene returns the same kind of page directly.
     */
    fun fetchChatChattersByScene(chatId: String, scene: GetChatChattersRequest.FromScene, cursor: String?, limit: Int, userFullData: Boolean, condition: Int, callback: IGetDataCallback<ChatterPage>?, offset: Int)

    /**
     * Returns the page directly, or null, instead of through a callback.
     */
    fun syncGetChatChatters(chatId: String, cursor: String?, limit: Int, fromServer: Boolean, offset: Int): ChatterPage?

    fun syncGetChatChattersByScene(chatId: String, scene: GetChatChattersRequest.FromScene, cursor: String?, limit: Int, condition: Int, fromServer: Boolean, offset: Int): ChatterPage?

    fun setChatLastPosition(chatId: String, messagePosition: Int, offset: Int, callback: IGetDataCallback<Void>?)

    fun getChatSummary(chatId: String?): ChatSummary?

    fun createP2pChat(isSecret: Boolean, isPrivateMode: Boolean, chatterId: String?, profileSource: ProfileSource?, callback: IGetDataCallback<Chat>?)

    fun updateChatName(chatId: String?, strChatName: String?, callback: IGetDataCallback<Chat>?)

    fun checkChatStatus(chatId: String?, callback: IGetDataCallback<Boolean>?)

    fun getChatAvatarMeta(context: Context?, chatId: String?, callback: IGetDataCallback<AvatarMeta>?)

    fun updateRemindSetting(chatId: String?, isRemind: Boolean, callback: IGetDataCallback<ChatSetting>?)

    /**
     * There are two member lists: ChatChatter entries here and plain Chatter entries in
     * fetchChatterList, and only the second accepts a null chatId.
     */
    fun fetchChatChatterList(chatId: String, callback: IGetDataCallback<MutableList<ChatChatter>>?)

    fun fetchChatterList(chatId: String?, callback: IGetDataCallback<MutableList<Chatter>>?)

    /**
     * Returns the response type itself rather than a domain object, or null.
     */
    fun getChatLimitInfo(chatId: String): GetChatLimitInfoResponse?

    fun updateChatOwner(chatId: String?, ownerId: String?, cancelableGetDataCallback: IGetDataCallback<Chat>?)

    fun updateTopNoticePermission(chatId: String?, topNoticePermissionSetting: Chat.TopNoticePermissionSetting?, callback: IGetDataCallback<Chat>?)

    fun updateChatTabPermission(chatId: String?, chatTabPermissionSetting: Chat.ChatTabPermissionSetting?, callback: IGetDataCallback<Chat>?)

    /**
     * Sets the avatar key together with its meta and rich text; updateAvatar sets the key alone.
     */
    fun updateAvatarWithMeta(chatId: String?, avatarKey: String?, avatarMeta: AvatarMeta?, richText: RichText?, callback: IGetDataCallback<Chat>?)

    fun getChatQRCodeInfo(token: String?, callback: IGetDataCallback<ChatQRCodeInfoResponse>?)

    fun joinGroupViaLink(token: String?, callback: IGetDataCallback<Chat>?)

    /**
     * The three application forms share ways, chatterIds and reason. This one adds inviterId and
     * joinToken, the FromPage form takes linkedPage with non-null ids, and the WithTeam form adds
     * eventId and a nullable teamId.
     */
    fun applyToAddChatters(chatId: String?, ways: AddChatChatterApply.Ways?, chatterIds: MutableList<String>?, reason: String?, inviterId: String?, joinToken: String?, callback: IGetDataCallback<Boolean>?)

    fun applyToAddChattersFromPage(chatId: String, ways: AddChatChatterApply.Ways, chatterIds: MutableList<String>, reason: String?, linkedPage: String?, callback: IGetDataCallback<Boolean>?)

    fun applyToAddChattersWithTeam(chatId: String?, ways: AddChatChatterApply.Ways?, chatterIds: MutableList<String>?, reason: String?, inviterId: String?, joinToken: String?, eventId: String?, teamId: Long?, callback: IGetDataCallback<Boolean>?)

    /**
     * Takes several chatter ids and answers with a map of OpenChat values keyed by String.
     */
    fun putP2PChats(chatterIds: MutableList<String>?, uiCallBack: IGetDataCallback<Map<String, OpenChat>>?)

    fun putDepartmentGroupChat(departmentId: String?, chatterIds: MutableList<String>?, groupDes: String?, iconKey: String?, callback: IGetDataCallback<Chat>?)

    fun updatePostPermission(chatId: String, postType: Chat.PostType, addChatters: MutableList<String>?, deleteChatters: MutableList<String>?, callback: IGetDataCallback<Boolean>?)

    /**
     * Link and QR-code tokens each take an expiry in days and an isUnLimited flag, and each
     * answers with its own token response type.
     */
    fun createChatLinkToken(chatId: String?, expireDays: Int, isUnLimited: Boolean, callback: IGetDataCallback<ChatLinkTokenResponse>?)

    fun createChatQRCodeToken(chatId: String?, expireDay: Int, isUnLimited: Boolean, callback: IGetDataCallback<ChatQRCodeTokenResponse>?)

    fun getChatLinkInfo(token: String?, callback: IGetDataCallback<ChatLinkInfoResponse>)

    /**
     * This call and syncFetchChatLinkResult run the same query: this one answers through the
     * callback, and the sync form returns the result or null.
     */
    fun fetchChatLinkResult(chatId: String?, key: String?, requestID: String?, isFromServer: Boolean, callback: IGetDataCallback<ChatLinkResult>?)

    fun syncFetchChatLinkResult(chatId: String?, key: String?, requestID: String?, isFromServer: Boolean): ChatLinkResult?

    fun syncGetChatsByIds(chatIds: List<String>?): Map<String, Chat>?

    fun getLocalChats(chatIds: List<String>?): Map<String, Chat>?

    fun addChattersWithLinkedUrl(chatId: String, linkedUrl: String, chatterIds: MutableList<String>, callback: IGetDataCallback<Chat>?)

    /**
     * The group member changes all answer with a Chat. This form also takes picked entities and a
     * fromSource code, and updateGroupChattersWithOwner also names a new owner.
     */
    fun addGroupChattersAndEntities(groupId: String?, chaterIds: Iterable<String>?, entities: Iterable<PickChatEntity>?, fromSource: Int, callback: IGetDataCallback<Chat>?)

    fun updateGroupChattersWithOwner(groupId: String?, newOwnerId: String?, chaterIds: Iterable<String>?, callback: IGetDataCallback<Chat>?)

    fun updateGroupChatters(groupId: String?, chaterIds: Iterable<String>?, callback: IGetDataCallback<Chat>?)

    /**
     * The team form takes a Long teamId before the group id.
     */
    fun addTeamGroupChatters(teamId: Long, groupId: String?, ids: MutableList<String>?, callback: IGetDataCallback<Chat>?)

    fun addGroupEntities(groupId: String?, entities: MutableList<PickChatEntity>?, callback: IGetDataCallback<Chat>?)

    fun addGroupChattersFromSource(groupId: String?, chaterIds: Iterable<String>?, fromSource: Int, callback: IGetDataCallback<Chat>?)

    /**
     * Answers with a list of GroupRecallEntity values.
     */
    fun recallGroupEntities(entities: MutableList<GroupRecallEntity>?, chatId: String?, callback: IGetDataCallback<MutableList<GroupRecallEntity>>?)

    /**
     * Direct lookup with loginUserId given; getP2pChatCreatedByChatterId is the callback form and
     * needs a non-null callback.
     */
    fun syncGetP2pChatCreatedByChatterId(chatterId: String, loginUserId: String?): Chat?

    fun getP2pChatCreatedByChatterId(chatterId: String?, callback: IGetDataCallback<Chat>)

    /**
     * Takes the ids to subscribe and to unsubscribe together and returns nothing.
     */
    fun updateChatSubscriptions(subscribeChatIds: MutableList<String>?, unSubscribeChatIds: MutableList<String>?)

    /**
     * Reads the setting without a callback, or gets null.
     */
    fun getLocalChatSetting(chatId: String?): ChatSetting?

    fun getP2pChatForLoginUser(chatterId: String?, currentLoginUserId: String?, callback: IGetDataCallback<Chat>)

    fun processMessage(messageId: String?, callback: IGetDataCallback<Boolean>?)

    fun updateApplyStatus(chatId: String?, inviteeId: String?, status: AddChatChatterApply.Status?, callback: IGetDataCallback<Boolean>?)

    fun applyToAddTeamChatters(teamId: Long, chatId: String?, chatterIds: MutableList<String>?, reason: String?, callback: IGetDataCallback<Boolean>?)

    /**
     * Takes a list of chat ids yet answers with a single Boolean.
     */
    fun checkSelfInChat(chatIdList: List<String>?, callback: IGetDataCallback<Boolean>?)

    fun joinGroupViaMessage(messageId: String?, joinToken: String?, callback: IGetDataCallback<Chat>?)

    fun joinGroupViaQRCode(chatId: String?, inviterId: String?, token: String?, callback: IGetDataCallback<Chat>?)

    fun updateShareStatus(token: MutableList<String>?, status: ChatShareInfo.ShareStatus?, callback: IGetDataCallback<Boolean>?)

    fun getLastMessage(chatId: String?): Message?

    fun getChatImageHistory(chatId: String?, messageId: String?, direction: ImageHistoryResponse.Direction?, resourceTypeList: MutableList<ImageHistoryResponse.ResourceType>?, count: Int): ImageHistoryResponse?

    fun getP2pChatByChatterId(chatterId: String?): Chat?

    fun checkLoginUserExistedInLocalChat(chat: Chat?): Boolean

    fun getOtherP2PChatterId(thisChat: Chat?): String?

    fun filterGroupChatter(chatId: String?, chatterIds: List<String>?, callBack: IGetDataCallback<Map<String, Boolean>>?)

    /**
     * Has the same shape as getChatById but is named for a network fetch.
     */
    fun getChatByIdFromNet(chatId: String?): Chat?

    fun updateChatPinPermission(chatId: String?, chatPinPermissionSetting: Chat.ChatPinPermissionSetting?, callback: IGetDataCallback<Chat>?)

    /**
     * Takes a non-null chatId and returns a nullable ChatExtra.
     */
    fun getChatExtra(chatId: String): ChatExtra?

    fun fetchChatPageInfo(chatId: String?, cursor: String?, callback: IGetDataCallback<ChatPageInfo>?)

    fun updateAvatar(chatId: String?, avatarKey: String?, callback: IGetDataCallback<Chat>?)

    /**
     * Adds and removes users in one call and answers with a Boolean.
     */
    fun updateChatMembers(chatId: String?, toAddUserIds: MutableList<String>?, toDelUserIds: MutableList<String>?, callback: IGetDataCallback<Boolean>?)
}
