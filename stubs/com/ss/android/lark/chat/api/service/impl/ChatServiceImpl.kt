/*
 * Stand-in for the IM backend's chat service of one signed-in user: answers chat and member
 * queries from ImBackend as that user; requests for what the stand-in does not hold fail.
 */
package com.ss.android.lark.chat.api.service.impl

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
import com.ss.android.lark.chat.api.service.IChatService
import com.ss.android.lark.im.sdk.service.impl.ImBackend
import com.ss.android.lark.passportc.api.PassportUserService

class ChatServiceImpl(private val userService: PassportUserService) : IChatService {
    private val session get() = userService.session

    private fun messagesOf(chatId: String?) = synchronized(ImBackend.messages) { ImBackend.messages.values.filter { it.chatId == chatId } }

    private fun isMember(chatId: String?) = members(chatId)?.containsKey(session.userId) == true

    private fun chat(chatId: String?) = chatId?.let { ImBackend.chats[it] }

    private fun members(chatId: String?) = chatId?.let { ImBackend.members[it] }

    override fun getChatById(chatId: String?): Chat? = chat(chatId)

    override fun getLocalChat(chatId: String?): Chat? = chat(chatId)

    /**
     * With no stored messages for the chat this gives -1.
     */
    override fun getChatLastPosition(chatid: String?): Int = messagesOf(chatid).size - 1

    override fun getChatById(chatId: String?, callback: IGetDataCallback<Chat>?): Unit =
        ImBackend.answer(callback, chat(chatId), "chat not found: $chatId")

    /**
     * Here, as in every method that answers through ImBackend.unsupported, the call fails without
     * touching any data in this stub. A null callback makes the call do nothing.
     */
    override fun updateChatPermissions(chatId: String?, enable: Boolean, addMemberPermission: Chat.AddMemberPermission?, shareCardPermission: Chat.ShareCardPermission?, callback: IGetDataCallback<Chat>?): Unit =
        callback?.onError(ImBackend.unsupported("updateChatPermissions")) ?: Unit

    override fun updateAnnouncement(chatId: String?, strAnnouncement: String?, cancelableGetDataCallback: IGetDataCallback<Chat>?): Unit =
        cancelableGetDataCallback?.onError(ImBackend.unsupported("updateAnnouncement")) ?: Unit

    override fun updateDescription(chatId: String?, strDesc: String?, cancelableGetDataCallback: IGetDataCallback<Chat>?): Unit =
        cancelableGetDataCallback?.onError(ImBackend.unsupported("updateDescription")) ?: Unit

    /** The signed-in user's chats by id (only [chatId] when one is given), [count] from the offset [cursor]. */
    override fun fetchChatPage(chatId: String?, cursor: String?, count: Int, callback: IGetDataCallback<ChatPage>?) {
        // This stub reads cursor as a plain list offset, so a cursor that is not a number starts
        // again at 0. For example, with 5 member chats, cursor "2" and count 2 give the third and
        // fourth chats, and more-to-come is true since 4 < 5.
        val mine = ImBackend.chats.values.filter { isMember(it.id) && (chatId == null || it.id == chatId) }.sortedBy { it.id }
        val from = cursor?.toIntOrNull() ?: 0
        callback?.onSuccess(ChatPage(mine.drop(from).take(count), from + count < mine.size))
    }

    override fun fetchChatMessagePage(chatId: String?, cursor: String?, count: Int, callback: IGetDataCallback<ChatMessagePage>?) {
        // Unlike fetchChatPage, no membership check is made here, so the messages of any stored
        // chat are paged, in ImBackend's storage order.
        if (chat(chatId) == null) return ImBackend.answer<ChatMessagePage>(callback, null, "chat not found: $chatId")
        val all = messagesOf(chatId)
        val from = cursor?.toIntOrNull() ?: 0
        callback?.onSuccess(ChatMessagePage(all.drop(from).take(count), from + count < all.size))
    }

    override fun updateNeedApply(chatId: String?, needApply: Boolean, callback: IGetDataCallback<Chat>?): Unit =
        callback?.onError(ImBackend.unsupported("updateNeedApply")) ?: Unit

    override fun searchChatChattersByScene(chatId: String, key: String?, fromServer: Boolean, fromScene: GetChatChattersRequest.FromScene?, condition: Int, callback: IGetDataCallback<ChatterPage>?, offset: Int): Unit =
        callback?.onError(ImBackend.unsupported("searchChatChattersByScene")) ?: Unit

    /**
     * fromServer is ignored. Matching is a case-sensitive substring test on the name, everything
     * after offset comes back in one page, and more-to-come is always false.
     */
    override fun searchChatChatters(chatId: String, key: String?, fromServer: Boolean, callback: IGetDataCallback<ChatterPage>?, offset: Int): Unit =
        callback?.onSuccess(ChatterPage(members(chatId)?.values.orEmpty().filter { key.isNullOrEmpty() || it.name.contains(key) }.drop(offset), false)) ?: Unit

    override fun searchChatChattersByCondition(chatId: String, key: String?, fromServer: Boolean, condition: Int, callback: IGetDataCallback<ChatterPage>?, offset: Int): Unit =
        callback?.onError(ImBackend.unsupported("searchChatChattersByCondition")) ?: Unit

    override fun fetchChatChattersByScene(chatId: String, scene: GetChatChattersRequest.FromScene, cursor: String?, limit: Int, userFullData: Boolean, condition: Int, callback: IGetDataCallback<ChatterPage>?, offset: Int): Unit =
        callback?.onError(ImBackend.unsupported("fetchChatChattersByScene")) ?: Unit

    /**
     * cursor and fromServer are ignored here; paging uses only offset and limit.
     */
    override fun syncGetChatChatters(chatId: String, cursor: String?, limit: Int, fromServer: Boolean, offset: Int): ChatterPage? =
        members(chatId)?.values?.toList()?.let { ChatterPage(it.drop(offset).take(limit), offset + limit < it.size) }

    override fun syncGetChatChattersByScene(chatId: String, scene: GetChatChattersRequest.FromScene, cursor: String?, limit: Int, condition: Int, fromServer: Boolean, offset: Int): ChatterPage? =
        null

    override fun setChatLastPosition(chatId: String, messagePosition: Int, offset: Int, callback: IGetDataCallback<Void>?): Unit =
        callback?.onError(ImBackend.unsupported("setChatLastPosition")) ?: Unit

    /**
     * Like the other methods here that return null, this gives null for any id in this stub.
     */
    override fun getChatSummary(chatId: String?): ChatSummary? = null

    override fun createP2pChat(isSecret: Boolean, isPrivateMode: Boolean, chatterId: String?, profileSource: ProfileSource?, callback: IGetDataCallback<Chat>?): Unit =
        callback?.onError(ImBackend.unsupported("createP2pChat")) ?: Unit

    /**
     * Renames the stored chat in place, with no membership check.
     */
    override fun updateChatName(chatId: String?, strChatName: String?, callback: IGetDataCallback<Chat>?): Unit =
        ImBackend.answer(callback, chat(chatId)?.apply { name = strChatName }, "chat not found: $chatId")

    override fun checkChatStatus(chatId: String?, callback: IGetDataCallback<Boolean>?): Unit =
        callback?.onSuccess(chat(chatId) != null) ?: Unit

    override fun getChatAvatarMeta(context: Context?, chatId: String?, callback: IGetDataCallback<AvatarMeta>?): Unit =
        callback?.onError(ImBackend.unsupported("getChatAvatarMeta")) ?: Unit

    override fun updateRemindSetting(chatId: String?, isRemind: Boolean, callback: IGetDataCallback<ChatSetting>?): Unit =
        callback?.onError(ImBackend.unsupported("updateRemindSetting")) ?: Unit

    override fun fetchChatChatterList(chatId: String, callback: IGetDataCallback<MutableList<ChatChatter>>?): Unit =
        ImBackend.answer(callback, members(chatId)?.values?.toMutableList(), "chat not found: $chatId")

    override fun fetchChatterList(chatId: String?, callback: IGetDataCallback<MutableList<Chatter>>?): Unit =
        ImBackend.answer(callback, members(chatId)?.values?.toMutableList<Chatter>(), "chat not found: $chatId")

    override fun getChatLimitInfo(chatId: String): GetChatLimitInfoResponse? = null

    override fun updateChatOwner(chatId: String?, ownerId: String?, cancelableGetDataCallback: IGetDataCallback<Chat>?): Unit =
        cancelableGetDataCallback?.onError(ImBackend.unsupported("updateChatOwner")) ?: Unit

    override fun updateTopNoticePermission(chatId: String?, topNoticePermissionSetting: Chat.TopNoticePermissionSetting?, callback: IGetDataCallback<Chat>?): Unit =
        callback?.onError(ImBackend.unsupported("updateTopNoticePermission")) ?: Unit

    override fun updateChatTabPermission(chatId: String?, chatTabPermissionSetting: Chat.ChatTabPermissionSetting?, callback: IGetDataCallback<Chat>?): Unit =
        callback?.onError(ImBackend.unsupported("updateChatTabPermission")) ?: Unit

    override fun updateAvatarWithMeta(chatId: String?, avatarKey: String?, avatarMeta: AvatarMeta?, richText: RichText?, callback: IGetDataCallback<Chat>?): Unit =
        callback?.onError(ImBackend.unsupported("updateAvatarWithMeta")) ?: Unit

    override fun getChatQRCodeInfo(token: String?, callback: IGetDataCallback<ChatQRCodeInfoResponse>?): Unit =
        callback?.onError(ImBackend.unsupported("getChatQRCodeInfo")) ?: Unit

    override fun joinGroupViaLink(token: String?, callback: IGetDataCallback<Chat>?): Unit =
        callback?.onError(ImBackend.unsupported("joinGroupViaLink")) ?: Unit

    override fun applyToAddChatters(chatId: String?, ways: AddChatChatterApply.Ways?, chatterIds: MutableList<String>?, reason: String?, inviterId: String?, joinToken: String?, callback: IGetDataCallback<Boolean>?): Unit =
        callback?.onError(ImBackend.unsupported("applyToAddChatters")) ?: Unit

    override fun applyToAddChattersFromPage(chatId: String, ways: AddChatChatterApply.Ways, chatterIds: MutableList<String>, reason: String?, linkedPage: String?, callback: IGetDataCallback<Boolean>?): Unit =
        callback?.onError(ImBackend.unsupported("applyToAddChattersFromPage")) ?: Unit

    override fun applyToAddChattersWithTeam(chatId: String?, ways: AddChatChatterApply.Ways?, chatterIds: MutableList<String>?, reason: String?, inviterId: String?, joinToken: String?, eventId: String?, teamId: Long?, callback: IGetDataCallback<Boolean>?): Unit =
        callback?.onError(ImBackend.unsupported("applyToAddChattersWithTeam")) ?: Unit

    override fun putP2PChats(chatterIds: MutableList<String>?, uiCallBack: IGetDataCallback<Map<String, OpenChat>>?): Unit =
        uiCallBack?.onError(ImBackend.unsupported("putP2PChats")) ?: Unit

    override fun putDepartmentGroupChat(departmentId: String?, chatterIds: MutableList<String>?, groupDes: String?, iconKey: String?, callback: IGetDataCallback<Chat>?): Unit =
        callback?.onError(ImBackend.unsupported("putDepartmentGroupChat")) ?: Unit

    override fun updatePostPermission(chatId: String, postType: Chat.PostType, addChatters: MutableList<String>?, deleteChatters: MutableList<String>?, callback: IGetDataCallback<Boolean>?): Unit =
        callback?.onError(ImBackend.unsupported("updatePostPermission")) ?: Unit

    override fun createChatLinkToken(chatId: String?, expireDays: Int, isUnLimited: Boolean, callback: IGetDataCallback<ChatLinkTokenResponse>?): Unit =
        callback?.onError(ImBackend.unsupported("createChatLinkToken")) ?: Unit

    override fun createChatQRCodeToken(chatId: String?, expireDay: Int, isUnLimited: Boolean, callback: IGetDataCallback<ChatQRCodeTokenResponse>?): Unit =
        callback?.onError(ImBackend.unsupported("createChatQRCodeToken")) ?: Unit

    override fun getChatLinkInfo(token: String?, callback: IGetDataCallback<ChatLinkInfoResponse>): Unit =
        callback.onError(ImBackend.unsupported("getChatLinkInfo"))

    override fun fetchChatLinkResult(chatId: String?, key: String?, requestID: String?, isFromServer: Boolean, callback: IGetDataCallback<ChatLinkResult>?): Unit =
        callback?.onError(ImBackend.unsupported("fetchChatLinkResult")) ?: Unit

    override fun syncFetchChatLinkResult(chatId: String?, key: String?, requestID: String?, isFromServer: Boolean): ChatLinkResult? =
        null

    override fun syncGetChatsByIds(chatIds: List<String>?): Map<String, Chat>? =
        chatIds.orEmpty().mapNotNull { id -> chat(id)?.let { id to it } }.toMap()

    override fun getLocalChats(chatIds: List<String>?): Map<String, Chat>? = syncGetChatsByIds(chatIds)

    override fun addChattersWithLinkedUrl(chatId: String, linkedUrl: String, chatterIds: MutableList<String>, callback: IGetDataCallback<Chat>?): Unit =
        callback?.onError(ImBackend.unsupported("addChattersWithLinkedUrl")) ?: Unit

    override fun addGroupChattersAndEntities(groupId: String?, chaterIds: Iterable<String>?, entities: Iterable<PickChatEntity>?, fromSource: Int, callback: IGetDataCallback<Chat>?): Unit =
        callback?.onError(ImBackend.unsupported("addGroupChattersAndEntities")) ?: Unit

    override fun updateGroupChattersWithOwner(groupId: String?, newOwnerId: String?, chaterIds: Iterable<String>?, callback: IGetDataCallback<Chat>?): Unit =
        callback?.onError(ImBackend.unsupported("updateGroupChattersWithOwner")) ?: Unit

    override fun updateGroupChatters(groupId: String?, chaterIds: Iterable<String>?, callback: IGetDataCallback<Chat>?): Unit =
        callback?.onError(ImBackend.unsupported("updateGroupChatters")) ?: Unit

    override fun addTeamGroupChatters(teamId: Long, groupId: String?, ids: MutableList<String>?, callback: IGetDataCallback<Chat>?): Unit =
        callback?.onError(ImBackend.unsupported("addTeamGroupChatters")) ?: Unit

    override fun addGroupEntities(groupId: String?, entities: MutableList<PickChatEntity>?, callback: IGetDataCallback<Chat>?): Unit =
        callback?.onError(ImBackend.unsupported("addGroupEntities")) ?: Unit

    override fun addGroupChattersFromSource(groupId: String?, chaterIds: Iterable<String>?, fromSource: Int, callback: IGetDataCallback<Chat>?): Unit =
        callback?.onError(ImBackend.unsupported("addGroupChattersFromSource")) ?: Unit

    override fun recallGroupEntities(entities: MutableList<GroupRecallEntity>?, chatId: String?, callback: IGetDataCallback<MutableList<GroupRecallEntity>>?): Unit =
        callback?.onError(ImBackend.unsupported("recallGroupEntities")) ?: Unit

    override fun syncGetP2pChatCreatedByChatterId(chatterId: String, loginUserId: String?): Chat? = null

    override fun getP2pChatCreatedByChatterId(chatterId: String?, callback: IGetDataCallback<Chat>): Unit =
        callback.onError(ImBackend.unsupported("getP2pChatCreatedByChatterId"))

    /**
     * Subscription changes are ignored in this stub.
     */
    override fun updateChatSubscriptions(subscribeChatIds: MutableList<String>?, unSubscribeChatIds: MutableList<String>?): Unit =
        Unit

    override fun getLocalChatSetting(chatId: String?): ChatSetting? = null

    override fun getP2pChatForLoginUser(chatterId: String?, currentLoginUserId: String?, callback: IGetDataCallback<Chat>): Unit =
        callback.onError(ImBackend.unsupported("getP2pChatForLoginUser"))

    override fun processMessage(messageId: String?, callback: IGetDataCallback<Boolean>?): Unit =
        callback?.onError(ImBackend.unsupported("processMessage")) ?: Unit

    override fun updateApplyStatus(chatId: String?, inviteeId: String?, status: AddChatChatterApply.Status?, callback: IGetDataCallback<Boolean>?): Unit =
        callback?.onError(ImBackend.unsupported("updateApplyStatus")) ?: Unit

    override fun applyToAddTeamChatters(teamId: Long, chatId: String?, chatterIds: MutableList<String>?, reason: String?, callback: IGetDataCallback<Boolean>?): Unit =
        callback?.onError(ImBackend.unsupported("applyToAddTeamChatters")) ?: Unit

    /**
     * An empty or null list gives true.
     */
    override fun checkSelfInChat(chatIdList: List<String>?, callback: IGetDataCallback<Boolean>?): Unit =
        callback?.onSuccess(chatIdList.orEmpty().all { isMember(it) }) ?: Unit

    override fun joinGroupViaMessage(messageId: String?, joinToken: String?, callback: IGetDataCallback<Chat>?): Unit =
        callback?.onError(ImBackend.unsupported("joinGroupViaMessage")) ?: Unit

    override fun joinGroupViaQRCode(chatId: String?, inviterId: String?, token: String?, callback: IGetDataCallback<Chat>?): Unit =
        callback?.onError(ImBackend.unsupported("joinGroupViaQRCode")) ?: Unit

    override fun updateShareStatus(token: MutableList<String>?, status: ChatShareInfo.ShareStatus?, callback: IGetDataCallback<Boolean>?): Unit =
        callback?.onError(ImBackend.unsupported("updateShareStatus")) ?: Unit

    override fun getLastMessage(chatId: String?): Message? = messagesOf(chatId).lastOrNull()

    override fun getChatImageHistory(chatId: String?, messageId: String?, direction: ImageHistoryResponse.Direction?, resourceTypeList: MutableList<ImageHistoryResponse.ResourceType>?, count: Int): ImageHistoryResponse? =
        null

    override fun getP2pChatByChatterId(chatterId: String?): Chat? = null

    override fun checkLoginUserExistedInLocalChat(chat: Chat?): Boolean = isMember(chat?.id)

    /**
     * Gives an id only when the chat has exactly one member other than the signed-in user;
     * otherwise it gives null.
     */
    override fun getOtherP2PChatterId(thisChat: Chat?): String? =
        members(thisChat?.id)?.keys?.singleOrNull { it != session.userId }

    override fun filterGroupChatter(chatId: String?, chatterIds: List<String>?, callBack: IGetDataCallback<Map<String, Boolean>>?): Unit =
        callBack?.onSuccess(chatterIds.orEmpty().associateWith { members(chatId)?.containsKey(it) == true }) ?: Unit

    override fun getChatByIdFromNet(chatId: String?): Chat? = chat(chatId)

    override fun updateChatPinPermission(chatId: String?, chatPinPermissionSetting: Chat.ChatPinPermissionSetting?, callback: IGetDataCallback<Chat>?): Unit =
        callback?.onError(ImBackend.unsupported("updateChatPinPermission")) ?: Unit

    override fun getChatExtra(chatId: String): ChatExtra? = null

    override fun fetchChatPageInfo(chatId: String?, cursor: String?, callback: IGetDataCallback<ChatPageInfo>?): Unit =
        callback?.onError(ImBackend.unsupported("fetchChatPageInfo")) ?: Unit

    override fun updateAvatar(chatId: String?, avatarKey: String?, callback: IGetDataCallback<Chat>?): Unit =
        callback?.onError(ImBackend.unsupported("updateAvatar")) ?: Unit

    /**
     * Ids missing from ImBackend.chatters are skipped rather than failing, and removing a
     * non-member does nothing. userCount is then set to the new member count: 3 members, plus 2
     * known new ids, minus 1 removed, gives 4.
     */
    override fun updateChatMembers(chatId: String?, toAddUserIds: MutableList<String>?, toDelUserIds: MutableList<String>?, callback: IGetDataCallback<Boolean>?): Unit {
        val members = members(chatId) ?: return ImBackend.answer<Boolean>(callback, null, "chat not found: $chatId")
        toAddUserIds.orEmpty().forEach { id -> ImBackend.chatters[id]?.let { members[id] = ChatChatter(chatId, id, it.name) } }
        toDelUserIds.orEmpty().forEach { members.remove(it) }
        chat(chatId)?.userCount = members.size
        callback?.onSuccess(true)
    }
}
