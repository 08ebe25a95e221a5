/*
 * Stand-in for the IM SDK chatter service: answers chatter and chat-member lookups from ImBackend,
 * with a separate local cache that cacheChatter fills.
 */
package com.ss.android.lark.im.sdk.service.impl

import com.bytedance.lark.pb.contact.v1.GetContactsCombineChatResponse
import com.bytedance.lark.pb.contact.v1.GetUserUpdateNamePermissionResponse
import com.bytedance.lark.pb.im.v1.GetChatApplicationBadgeResponse
import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.biz.im.api.BotsResponse
import com.ss.android.lark.biz.im.api.ChatterNameDisplayRule
import com.ss.android.lark.biz.im.api.OpenApp
import com.ss.android.lark.chat.entity.Channel
import com.ss.android.lark.chat.entity.chatter.ChatChatter
import com.ss.android.lark.chat.entity.chatter.Chatter
import com.ss.android.lark.chat.export.entity.chatter.OpenChatter
import com.ss.android.lark.im.sdk.service.ImChatterService
import java.util.concurrent.ConcurrentHashMap

class ImChatterServiceImpl : ImChatterService {
    private val cache = ConcurrentHashMap<String, Chatter>()
    @Volatile
    private var timeZone: String? = null

    private fun members(chatId: String?, ids: List<String>?): MutableMap<String, ChatChatter> {
        val all = ImBackend.members[chatId] ?: return LinkedHashMap()
        return (ids ?: all.keys.toList()).mapNotNull { id -> all[id]?.let { id to it } }.toMap(LinkedHashMap())
    }

    override fun getLoginChatter(): Chatter? = ImBackend.loginChatterId?.let { ImBackend.chatters[it] }

    override fun fetchLoginChatter(callback: IGetDataCallback<Chatter>) = ImBackend.answer(callback, getLoginChatter(), "no signed-in chatter")

    override fun getLoginChatter(callback: IGetDataCallback<Chatter>) = fetchLoginChatter(callback)

    override fun getLoginChatterCached(): Chatter? = ImBackend.loginChatterId?.let { cache[it] }

    override fun fetchChatter(chatterId: String, callback: IGetDataCallback<Chatter>) =
        ImBackend.answer(callback, ImBackend.chatters[chatterId], "chatter not found: $chatterId")

    override fun fetchChatterByAvatar(avatarKey: String, callback: IGetDataCallback<Chatter>) =
        callback.onError(ImBackend.unsupported("avatars"))

    override fun fetchChattersByIds(chatterIds: List<String>, callback: IGetDataCallback<Map<String, Chatter>>) =
        callback.onSuccess(queryChatters(chatterIds))

    override fun fetchChattersAsync(chatterIds: List<String>, callback: IGetDataCallback<Map<String, Chatter>>) =
        fetchChattersByIds(chatterIds, callback)

    override fun cacheChatter(chatter: Chatter) {
        cache[chatter.id] = chatter
    }

    override fun clearChatterCache() = cache.clear()

    override fun queryChattersCached(chatterIds: List<String>?): MutableMap<String, Chatter> =
        chatterIds.orEmpty().mapNotNull { id -> cache[id]?.let { id to it } }.toMap(LinkedHashMap())

    override fun loadChatChatters(chatId: String?, chatterIds: List<String>): MutableMap<String, ChatChatter> = members(chatId, chatterIds)

    override fun queryChatters(chatterIds: List<String>): MutableMap<String, Chatter> =
        chatterIds.mapNotNull { id -> ImBackend.chatters[id]?.let { id to it } }.toMap(LinkedHashMap())

    override fun getDisplayName(chatter: Chatter?, displayRule: ChatterNameDisplayRule): String? = chatter?.name

    override fun getOpenChatterDisplayName(chatter: OpenChatter?, displayRule: ChatterNameDisplayRule): String? = null

    override fun fetchChatChatter(chatId: String, chatterId: String, callback: IGetDataCallback<ChatChatter>) =
        ImBackend.answer(callback, members(chatId, listOf(chatterId))[chatterId], "member $chatterId not in chat $chatId")

    override fun getChatChatter(chatId: String): ChatChatter? = ImBackend.loginChatterId?.let { members(chatId, listOf(it))[it] }

    override fun getChatChatterLocal(chatId: String, chatterId: String): ChatChatter? = members(chatId, listOf(chatterId))[chatterId]

    override fun getChatChattersWithLocal(chatId: String, chatterIds: List<String>, isFullLocal: Boolean) = members(chatId, chatterIds)

    override fun queryChatChatters(chatId: String, chatterIds: List<String>?) = members(chatId, chatterIds)

    override fun getChatChatterAndOpenApp(chatId: String, botId: String): Pair<ChatChatter, OpenApp> =
        throw UnsupportedOperationException("the IM backend stand-in holds no open apps")

    override fun fetchChatChattersByIds(chatId: String, chatterIds: List<String>, callback: IGetDataCallback<Map<String, ChatChatter>>) =
        callback.onSuccess(members(chatId, chatterIds))

    override fun fetchChatChattersAsync(chatId: String, chatterIds: List<String>, callback: IGetDataCallback<Map<String, ChatChatter>>) =
        fetchChatChattersByIds(chatId, chatterIds, callback)

    override fun fetchBotsPage(callback: IGetDataCallback<BotsResponse>, offset: Int, count: Int) =
        callback.onError(ImBackend.unsupported("bots"))

    override fun updateUserName(newName: String, callback: IGetDataCallback<String>) {
        val me = getLoginChatter() ?: return ImBackend.answer<String>(callback, null, "no signed-in chatter")
        me.name = newName
        callback.onSuccess(newName)
    }

    override fun fetchUserUpdateNamePermission(callback: IGetDataCallback<GetUserUpdateNamePermissionResponse>) =
        callback.onError(ImBackend.unsupported("name permissions"))

    override fun updateTimeZone(timeZone: String) {
        this.timeZone = timeZone
    }

    override fun checkContactUser(contactUserId: String, callback: IGetDataCallback<Boolean>) =
        callback.onSuccess(ImBackend.chatters.containsKey(contactUserId))

    override fun getChatChattersCached(chatId: String, chatterIds: List<String>) = members(chatId, chatterIds)

    override fun getI18nName(i18Name: String?, defaultName: String?): String? = if (i18Name.isNullOrEmpty()) defaultName else i18Name

    override fun updateChannelNickname(channel: Channel, nickname: String, callback: IGetDataCallback<Boolean>) =
        callback.onError(ImBackend.unsupported("channels"))

    override fun getContactsCombineChat(cursor: String, chatId: String, count: Int): GetContactsCombineChatResponse =
        throw UnsupportedOperationException("the IM backend stand-in holds no contacts")

    override fun getChatterLocal(chatterId: String): Chatter? = ImBackend.chatters[chatterId]

    override fun queryChattersLocal(chatterIds: List<String>) = queryChatters(chatterIds)

    override fun fetchChatApplicationBadge(callback: IGetDataCallback<GetChatApplicationBadgeResponse>) =
        callback.onError(ImBackend.unsupported("chat applications"))
}
