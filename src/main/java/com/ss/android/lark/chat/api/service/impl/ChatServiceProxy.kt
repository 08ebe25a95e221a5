/*
 * Forwards every chat operation (lookups, member queries, permission and profile updates, link and
 * QR-code tokens, joins and applications) to one IChatService obtained through a per-session
 * component loader. When no holder is passed in, the constructor builds one by loading the service
 * for the passport's session, or for SessionDefaults.defaultSession() when that session is null.
 * The init block then takes the holder's forwarding proxy as chatService. On a user switch,
 * preparing loads a service for the incoming user's session and stores it in the holder, which
 * the proxy then reaches. Each override
 * passes its arguments through in the same order and returns whatever the delegate returns, adding
 * no caching, checks or threading.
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
import com.ss.android.lark.chat.api.service.IChatService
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
import com.ss.android.lark.log.Log
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.api.SessionDefaults
import com.ss.android.lark.passportc.convention.InstanceHolder
import com.ss.android.lark.passportc.convention.repository.BaseRepository
import com.ss.android.lark.passportc.internal.PassportAccessor
import com.ss.android.lark.widget.richtext.RichText
import loader.ComponentLoader
import tracing.MethodTracer
import passportuser.PassportUser

/**
 * The default holder argument is evaluated eagerly, so ComponentLoader.load runs during
 * construction, before the init block reads the holder. Supplying a prebuilt holder skips that
 * load entirely, and whatever instance it holds becomes the delegate.
 */
class ChatServiceProxy(passport: Passport, private val accessor: PassportAccessor, private val instanceHolder: InstanceHolder<IChatService> = InstanceHolder(ComponentLoader.load(accessor.loaderFor(passport.session ?: SessionDefaults.defaultSession()), IChatService::class.java), IChatService::class.java)) :
  BaseRepository(passport), IChatService {
  /**
   * Assigned only in the init block at the end of the class, from instanceHolder.proxy(). Every
   * override below reads this field, which forwards each call to the instance the holder holds at
   * the time, so after preparing the calls reach the new user's service.
   */
  private val chatService: IChatService

  // Loads the chat service for the user being switched to and hands it to the holder.
  override fun preparing(fromUser: PassportUser?, toUser: PassportUser?) {
    // Records a trace point under a fixed module path and class name before any loading starts.
    MethodTracer.trace("modules/biz/im/open-im/im-sdk-service/", "ChatServiceProxy", "20")
    Log.i("ChatServiceProxy", "preparing IChatService")
    // Falls back to the default session when toUser is null or its session is null, the same
    // fallback the constructor's default holder uses. The requested type is always IChatService.
    val service = ComponentLoader.load(accessor.loaderFor(toUser?.session ?: SessionDefaults.defaultSession()), IChatService::class.java)
    // Nothing here catches exceptions, so a failure inside ComponentLoader.load propagates to the
    // caller and leaves the holder's previous instance in place.
    instanceHolder.set(service)
  }

  /**
   * Synchronous lookup: the Chat, or null, comes straight back from the delegate on the caller's
   * thread. The overload that takes a callback is further down.
   */
  override fun getChatById(chatId: String?): Chat? {
    return chatService!!.getChatById(chatId)
  }

  override fun getLocalChat(chatId: String?): Chat? {
    return chatService!!.getLocalChat(chatId)
  }

  /**
   * The parameter here is spelled chatid, but arguments are passed by position, so the spelling
   * has no effect on the call.
   */
  override fun getChatLastPosition(chatid: String?): Int {
    return chatService!!.getChatLastPosition(chatid)
  }

  /**
   * Callback overload of getChatById. It returns Unit, and any result reaches the caller only
   * through the callback. A null callback is forwarded as is, so how null is handled is up to the
   * delegate.
   */
  override fun getChatById(chatId: String?, callback: IGetDataCallback<Chat>?) {
    return chatService!!.getChatById(chatId, callback)
  }

  /**
   * Both permission values are nullable and forwarded unchanged alongside enable. A null
   * permission reaches the delegate as null rather than being defaulted here.
   */
  override fun updateChatPermissions(chatId: String?, enable: Boolean, addMemberPermission: Chat.AddMemberPermission?, shareCardPermission: Chat.ShareCardPermission?, callback: IGetDataCallback<Chat>?) {
    return chatService!!.updateChatPermissions(chatId, enable, addMemberPermission, shareCardPermission, callback)
  }

  override fun updateAnnouncement(chatId: String?, strAnnouncement: String?, cancelableGetDataCallback: IGetDataCallback<Chat>?) {
    return chatService!!.updateAnnouncement(chatId, strAnnouncement, cancelableGetDataCallback)
  }

  override fun updateDescription(chatId: String?, strDesc: String?, cancelableGetDataCallback: IGetDataCallback<Chat>?) {
    return chatService!!.updateDescription(chatId, strDesc, cancelableGetDataCallback)
  }

  /**
   * The cursor and count are handed over untouched. What a null cursor or a zero or negative count
   * means is decided by the delegate, not by this proxy.
   */
  override fun fetchChatPage(chatId: String?, cursor: String?, count: Int, callback: IGetDataCallback<ChatPage>?) {
    return chatService!!.fetchChatPage(chatId, cursor, count, callback)
  }

  override fun fetchChatMessagePage(chatId: String?, cursor: String?, count: Int, callback: IGetDataCallback<ChatMessagePage>?) {
    return chatService!!.fetchChatMessagePage(chatId, cursor, count, callback)
  }

  override fun updateNeedApply(chatId: String?, needApply: Boolean, callback: IGetDataCallback<Chat>?) {
    return chatService!!.updateNeedApply(chatId, needApply, callback)
  }

  /**
   * In this method and the two searches below, offset is the last parameter, after the callback.
   * Positional callers must keep that order. fromScene is nullable here, while
   * fetchChatChattersByScene requires a non-null scene.
   */
  override fun searchChatChattersByScene(chatId: String, key: String?, fromServer: Boolean, fromScene: GetChatChattersRequest.FromScene?, condition: Int, callback: IGetDataCallback<ChatterPage>?, offset: Int) {
    return chatService!!.searchChatChattersByScene(chatId, key, fromServer, fromScene, condition, callback, offset)
  }

  override fun searchChatChatters(chatId: String, key: String?, fromServer: Boolean, callback: IGetDataCallback<ChatterPage>?, offset: Int) {
    return chatService!!.searchChatChatters(chatId, key, fromServer, callback, offset)
  }

  /**
   * The order here is fromServer then condition. syncGetChatChattersByScene uses the reverse
   * order, so swapping the two Int/Boolean positions would not compile, but mixing up similar Int
   * arguments would.
   */
  override fun searchChatChattersByCondition(chatId: String, key: String?, fromServer: Boolean, condition: Int, callback: IGetDataCallback<ChatterPage>?, offset: Int) {
    return chatService!!.searchChatChattersByCondition(chatId, key, fromServer, condition, callback, offset)
  }

  /**
   * Takes a cursor, a limit and an offset together. userFullData is passed through without
   * interpretation, and the paged result arrives through the callback.
   */
  override fun fetchChatChattersByScene(chatId: String, scene: GetChatChattersRequest.FromScene, cursor: String?, limit: Int, userFullData: Boolean, condition: Int, callback: IGetDataCallback<ChatterPage>?, offset: Int) {
    return chatService!!.fetchChatChattersByScene(chatId, scene, cursor, limit, userFullData, condition, callback, offset)
  }

  /**
   * The sync variants return the delegate's ChatterPage directly, so the calling thread waits for
   * as long as the delegate takes. A null page is returned unchanged.
   */
  override fun syncGetChatChatters(chatId: String, cursor: String?, limit: Int, fromServer: Boolean, offset: Int): ChatterPage? {
    return chatService!!.syncGetChatChatters(chatId, cursor, limit, fromServer, offset)
  }

  /**
   * condition comes before fromServer here, the opposite of searchChatChattersByCondition, where
   * fromServer comes first.
   */
  override fun syncGetChatChattersByScene(chatId: String, scene: GetChatChattersRequest.FromScene, cursor: String?, limit: Int, condition: Int, fromServer: Boolean, offset: Int): ChatterPage? {
    return chatService!!.syncGetChatChattersByScene(chatId, scene, cursor, limit, condition, fromServer, offset)
  }

  /**
   * The callback is typed Void, so it can signal completion or failure but carries no value.
   */
  override fun setChatLastPosition(chatId: String, messagePosition: Int, offset: Int, callback: IGetDataCallback<Void>?) {
    return chatService!!.setChatLastPosition(chatId, messagePosition, offset, callback)
  }

  override fun getChatSummary(chatId: String?): ChatSummary? {
    return chatService!!.getChatSummary(chatId)
  }

  /**
   * isSecret, isPrivateMode and profileSource are forwarded together, and the created Chat is
   * delivered through the callback.
   */
  override fun createP2pChat(isSecret: Boolean, isPrivateMode: Boolean, chatterId: String?, profileSource: ProfileSource?, callback: IGetDataCallback<Chat>?) {
    return chatService!!.createP2pChat(isSecret, isPrivateMode, chatterId, profileSource, callback)
  }

  override fun updateChatName(chatId: String?, strChatName: String?, callback: IGetDataCallback<Chat>?) {
    return chatService!!.updateChatName(chatId, strChatName, callback)
  }

  override fun checkChatStatus(chatId: String?, callback: IGetDataCallback<Boolean>?) {
    return chatService!!.checkChatStatus(chatId, callback)
  }

  override fun getChatAvatarMeta(context: Context?, chatId: String?, callback: IGetDataCallback<AvatarMeta>?) {
    return chatService!!.getChatAvatarMeta(context, chatId, callback)
  }

  override fun updateRemindSetting(chatId: String?, isRemind: Boolean, callback: IGetDataCallback<ChatSetting>?) {
    return chatService!!.updateRemindSetting(chatId, isRemind, callback)
  }

  override fun fetchChatChatterList(chatId: String, callback: IGetDataCallback<MutableList<ChatChatter>>?) {
    return chatService!!.fetchChatChatterList(chatId, callback)
  }

  override fun fetchChatterList(chatId: String?, callback: IGetDataCallback<MutableList<Chatter>>?) {
    return chatService!!.fetchChatterList(chatId, callback)
  }

  /**
   * Synchronous, and chatId must be non-null. The protobuf response, or null, is returned
   * unchanged.
   */
  override fun getChatLimitInfo(chatId: String): GetChatLimitInfoResponse? {
    return chatService!!.getChatLimitInfo(chatId)
  }

  override fun updateChatOwner(chatId: String?, ownerId: String?, cancelableGetDataCallback: IGetDataCallback<Chat>?) {
    return chatService!!.updateChatOwner(chatId, ownerId, cancelableGetDataCallback)
  }

  override fun updateTopNoticePermission(chatId: String?, topNoticePermissionSetting: Chat.TopNoticePermissionSetting?, callback: IGetDataCallback<Chat>?) {
    return chatService!!.updateTopNoticePermission(chatId, topNoticePermissionSetting, callback)
  }

  override fun updateChatTabPermission(chatId: String?, chatTabPermissionSetting: Chat.ChatTabPermissionSetting?, callback: IGetDataCallback<Chat>?) {
    return chatService!!.updateChatTabPermission(chatId, chatTabPermissionSetting, callback)
  }

  override fun updateAvatarWithMeta(chatId: String?, avatarKey: String?, avatarMeta: AvatarMeta?, richText: RichText?, callback: IGetDataCallback<Chat>?) {
    return chatService!!.updateAvatarWithMeta(chatId, avatarKey, avatarMeta, richText, callback)
  }

  override fun getChatQRCodeInfo(token: String?, callback: IGetDataCallback<ChatQRCodeInfoResponse>?) {
    return chatService!!.getChatQRCodeInfo(token, callback)
  }

  override fun joinGroupViaLink(token: String?, callback: IGetDataCallback<Chat>?) {
    return chatService!!.joinGroupViaLink(token, callback)
  }

  /**
   * Plain application form. The WithTeam variant below adds eventId and a nullable teamId just
   * before the callback. The FromPage variant replaces inviterId and joinToken with linkedPage and
   * requires non-null chatId, ways and chatterIds.
   */
  override fun applyToAddChatters(chatId: String?, ways: AddChatChatterApply.Ways?, chatterIds: MutableList<String>?, reason: String?, inviterId: String?, joinToken: String?, callback: IGetDataCallback<Boolean>?) {
    return chatService!!.applyToAddChatters(chatId, ways, chatterIds, reason, inviterId, joinToken, callback)
  }

  override fun applyToAddChattersFromPage(chatId: String, ways: AddChatChatterApply.Ways, chatterIds: MutableList<String>, reason: String?, linkedPage: String?, callback: IGetDataCallback<Boolean>?) {
    return chatService!!.applyToAddChattersFromPage(chatId, ways, chatterIds, reason, linkedPage, callback)
  }

  override fun applyToAddChattersWithTeam(chatId: String?, ways: AddChatChatterApply.Ways?, chatterIds: MutableList<String>?, reason: String?, inviterId: String?, joinToken: String?, eventId: String?, teamId: Long?, callback: IGetDataCallback<Boolean>?) {
    return chatService!!.applyToAddChattersWithTeam(chatId, ways, chatterIds, reason, inviterId, joinToken, eventId, teamId, callback)
  }

  /**
   * The result map from String to OpenChat is delivered through uiCallBack. The chatterIds list is
   * passed over without copying.
   */
  override fun putP2PChats(chatterIds: MutableList<String>?, uiCallBack: IGetDataCallback<Map<String, OpenChat>>?) {
    return chatService!!.putP2PChats(chatterIds, uiCallBack)
  }

  override fun putDepartmentGroupChat(departmentId: String?, chatterIds: MutableList<String>?, groupDes: String?, iconKey: String?, callback: IGetDataCallback<Chat>?) {
    return chatService!!.putDepartmentGroupChat(departmentId, chatterIds, groupDes, iconKey, callback)
  }

  override fun updatePostPermission(chatId: String, postType: Chat.PostType, addChatters: MutableList<String>?, deleteChatters: MutableList<String>?, callback: IGetDataCallback<Boolean>?) {
    return chatService!!.updatePostPermission(chatId, postType, addChatters, deleteChatters, callback)
  }

  /**
   * expireDays and isUnLimited are forwarded independently. This proxy does not reconcile a day
   * count with the unlimited flag, and the QR-code variant below treats them the same way.
   */
  override fun createChatLinkToken(chatId: String?, expireDays: Int, isUnLimited: Boolean, callback: IGetDataCallback<ChatLinkTokenResponse>?) {
    return chatService!!.createChatLinkToken(chatId, expireDays, isUnLimited, callback)
  }

  override fun createChatQRCodeToken(chatId: String?, expireDay: Int, isUnLimited: Boolean, callback: IGetDataCallback<ChatQRCodeTokenResponse>?) {
    return chatService!!.createChatQRCodeToken(chatId, expireDay, isUnLimited, callback)
  }

  /**
   * Unlike most methods here, the callback is non-null, as it also is for the two P2P getters that
   * take callbacks further down.
   */
  override fun getChatLinkInfo(token: String?, callback: IGetDataCallback<ChatLinkInfoResponse>) {
    return chatService!!.getChatLinkInfo(token, callback)
  }

  override fun fetchChatLinkResult(chatId: String?, key: String?, requestID: String?, isFromServer: Boolean, callback: IGetDataCallback<ChatLinkResult>?) {
    return chatService!!.fetchChatLinkResult(chatId, key, requestID, isFromServer, callback)
  }

  /**
   * Blocking counterpart of fetchChatLinkResult with the same four leading arguments. The result
   * is returned instead of being delivered to a callback.
   */
  override fun syncFetchChatLinkResult(chatId: String?, key: String?, requestID: String?, isFromServer: Boolean): ChatLinkResult? {
    return chatService!!.syncFetchChatLinkResult(chatId, key, requestID, isFromServer)
  }

  /**
   * Both this and getLocalChats map a list of ids to a map from String to Chat. A null list is
   * forwarded as null.
   */
  override fun syncGetChatsByIds(chatIds: List<String>?): Map<String, Chat>? {
    return chatService!!.syncGetChatsByIds(chatIds)
  }

  override fun getLocalChats(chatIds: List<String>?): Map<String, Chat>? {
    return chatService!!.getLocalChats(chatIds)
  }

  override fun addChattersWithLinkedUrl(chatId: String, linkedUrl: String, chatterIds: MutableList<String>, callback: IGetDataCallback<Chat>?) {
    return chatService!!.addChattersWithLinkedUrl(chatId, linkedUrl, chatterIds, callback)
  }

  /**
   * chaterIds and entities are typed as Iterable, so any iterable collection is accepted and
   * passed to the delegate as the same object. fromSource is an Int passed through unchanged.
   */
  override fun addGroupChattersAndEntities(groupId: String?, chaterIds: Iterable<String>?, entities: Iterable<PickChatEntity>?, fromSource: Int, callback: IGetDataCallback<Chat>?) {
    return chatService!!.addGroupChattersAndEntities(groupId, chaterIds, entities, fromSource, callback)
  }

  override fun updateGroupChattersWithOwner(groupId: String?, newOwnerId: String?, chaterIds: Iterable<String>?, callback: IGetDataCallback<Chat>?) {
    return chatService!!.updateGroupChattersWithOwner(groupId, newOwnerId, chaterIds, callback)
  }

  override fun updateGroupChatters(groupId: String?, chaterIds: Iterable<String>?, callback: IGetDataCallback<Chat>?) {
    return chatService!!.updateGroupChatters(groupId, chaterIds, callback)
  }

  /**
   * teamId is a non-null Long placed first here, whereas applyToAddChattersWithTeam takes it as
   * nullable and near the end.
   */
  override fun addTeamGroupChatters(teamId: Long, groupId: String?, ids: MutableList<String>?, callback: IGetDataCallback<Chat>?) {
    return chatService!!.addTeamGroupChatters(teamId, groupId, ids, callback)
  }

  override fun addGroupEntities(groupId: String?, entities: MutableList<PickChatEntity>?, callback: IGetDataCallback<Chat>?) {
    return chatService!!.addGroupEntities(groupId, entities, callback)
  }

  override fun addGroupChattersFromSource(groupId: String?, chaterIds: Iterable<String>?, fromSource: Int, callback: IGetDataCallback<Chat>?) {
    return chatService!!.addGroupChattersFromSource(groupId, chaterIds, fromSource, callback)
  }

  /**
   * entities come before chatId here, unlike most methods in this class. The callback receives a
   * list of GroupRecallEntity.
   */
  override fun recallGroupEntities(entities: MutableList<GroupRecallEntity>?, chatId: String?, callback: IGetDataCallback<MutableList<GroupRecallEntity>>?) {
    return chatService!!.recallGroupEntities(entities, chatId, callback)
  }

  /**
   * Synchronous, with a non-null chatterId and a nullable loginUserId. The returned Chat, or null,
   * comes straight from the delegate.
   */
  override fun syncGetP2pChatCreatedByChatterId(chatterId: String, loginUserId: String?): Chat? {
    return chatService!!.syncGetP2pChatCreatedByChatterId(chatterId, loginUserId)
  }

  override fun getP2pChatCreatedByChatterId(chatterId: String?, callback: IGetDataCallback<Chat>) {
    return chatService!!.getP2pChatCreatedByChatterId(chatterId, callback)
  }

  /**
   * There is no callback and no return value, so the outcome of the subscribe and unsubscribe
   * lists is not reported through this proxy.
   */
  override fun updateChatSubscriptions(subscribeChatIds: MutableList<String>?, unSubscribeChatIds: MutableList<String>?) {
    return chatService!!.updateChatSubscriptions(subscribeChatIds, unSubscribeChatIds)
  }

  override fun getLocalChatSetting(chatId: String?): ChatSetting? {
    return chatService!!.getLocalChatSetting(chatId)
  }

  override fun getP2pChatForLoginUser(chatterId: String?, currentLoginUserId: String?, callback: IGetDataCallback<Chat>) {
    return chatService!!.getP2pChatForLoginUser(chatterId, currentLoginUserId, callback)
  }

  override fun processMessage(messageId: String?, callback: IGetDataCallback<Boolean>?) {
    return chatService!!.processMessage(messageId, callback)
  }

  override fun updateApplyStatus(chatId: String?, inviteeId: String?, status: AddChatChatterApply.Status?, callback: IGetDataCallback<Boolean>?) {
    return chatService!!.updateApplyStatus(chatId, inviteeId, status, callback)
  }

  override fun applyToAddTeamChatters(teamId: Long, chatId: String?, chatterIds: MutableList<String>?, reason: String?, callback: IGetDataCallback<Boolean>?) {
    return chatService!!.applyToAddTeamChatters(teamId, chatId, chatterIds, reason, callback)
  }

  /**
   * A whole list of chat ids yields a single Boolean through the callback. How that Boolean is
   * combined across the ids is up to the delegate.
   */
  override fun checkSelfInChat(chatIdList: List<String>?, callback: IGetDataCallback<Boolean>?) {
    return chatService!!.checkSelfInChat(chatIdList, callback)
  }

  override fun joinGroupViaMessage(messageId: String?, joinToken: String?, callback: IGetDataCallback<Chat>?) {
    return chatService!!.joinGroupViaMessage(messageId, joinToken, callback)
  }

  override fun joinGroupViaQRCode(chatId: String?, inviterId: String?, token: String?, callback: IGetDataCallback<Chat>?) {
    return chatService!!.joinGroupViaQRCode(chatId, inviterId, token, callback)
  }

  override fun updateShareStatus(token: MutableList<String>?, status: ChatShareInfo.ShareStatus?, callback: IGetDataCallback<Boolean>?) {
    return chatService!!.updateShareStatus(token, status, callback)
  }

  override fun getLastMessage(chatId: String?): Message? {
    return chatService!!.getLastMessage(chatId)
  }

  /**
   * Synchronous. The direction, the resource type list and the count are forwarded as given, and
   * the response is returned directly.
   */
  override fun getChatImageHistory(chatId: String?, messageId: String?, direction: ImageHistoryResponse.Direction?, resourceTypeList: MutableList<ImageHistoryResponse.ResourceType>?, count: Int): ImageHistoryResponse? {
    return chatService!!.getChatImageHistory(chatId, messageId, direction, resourceTypeList, count)
  }

  override fun getP2pChatByChatterId(chatterId: String?): Chat? {
    return chatService!!.getP2pChatByChatterId(chatterId)
  }

  /**
   * This method and the next take a Chat object rather than an id. A null chat is forwarded to the
   * delegate.
   */
  override fun checkLoginUserExistedInLocalChat(chat: Chat?): Boolean {
    return chatService!!.checkLoginUserExistedInLocalChat(chat)
  }

  override fun getOtherP2PChatterId(thisChat: Chat?): String? {
    return chatService!!.getOtherP2PChatterId(thisChat)
  }

  /**
   * The result is a map from String to Boolean, delivered through callBack. chatterIds is passed
   * as the same list object.
   */
  override fun filterGroupChatter(chatId: String?, chatterIds: List<String>?, callBack: IGetDataCallback<Map<String, Boolean>>?) {
    return chatService!!.filterGroupChatter(chatId, chatterIds, callBack)
  }

  override fun getChatByIdFromNet(chatId: String?): Chat? {
    return chatService!!.getChatByIdFromNet(chatId)
  }

  override fun updateChatPinPermission(chatId: String?, chatPinPermissionSetting: Chat.ChatPinPermissionSetting?, callback: IGetDataCallback<Chat>?) {
    return chatService!!.updateChatPinPermission(chatId, chatPinPermissionSetting, callback)
  }

  /**
   * Requires a non-null chatId, unlike getChatById and getLocalChat, which accept null.
   */
  override fun getChatExtra(chatId: String): ChatExtra? {
    return chatService!!.getChatExtra(chatId)
  }

  override fun fetchChatPageInfo(chatId: String?, cursor: String?, callback: IGetDataCallback<ChatPageInfo>?) {
    return chatService!!.fetchChatPageInfo(chatId, cursor, callback)
  }

  override fun updateAvatar(chatId: String?, avatarKey: String?, callback: IGetDataCallback<Chat>?) {
    return chatService!!.updateAvatar(chatId, avatarKey, callback)
  }

  /**
   * The lists of ids to add and to delete are both nullable and forwarded in that order. The
   * outcome is a single Boolean through the callback.
   */
  override fun updateChatMembers(chatId: String?, toAddUserIds: MutableList<String>?, toDelUserIds: MutableList<String>?, callback: IGetDataCallback<Boolean>?) {
    return chatService!!.updateChatMembers(chatId, toAddUserIds, toDelUserIds, callback)
  }

  companion object {}

  /**
   * BaseRepository's constructor and the constructor's default arguments run before this block.
   * chatService has no initializer of its own, so this block is its only assignment.
   */
  init {
    chatService = instanceHolder.proxy()
  }
}
