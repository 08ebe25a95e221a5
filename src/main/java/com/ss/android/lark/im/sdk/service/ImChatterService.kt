/*
 * Declares the contract for looking up, fetching, caching and naming chat users, both globally and
 * as members of a given chat. It also covers bot paging, name and time zone updates, and a few
 * contact queries. Asynchronous methods report through an IGetDataCallback, while the query, load
 * and get methods return their results directly. The default methods are thin wrappers: single-id
 * lookups go through the batch queryChatters or loadChatChatters. fetchBots and fetchBotsFrom fill
 * in an offset and a page size before reaching fetchBotsPage, which an implementation must supply.
 */
package com.ss.android.lark.im.sdk.service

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

interface ImChatterService {
    fun getLoginChatter(): Chatter?

    fun fetchLoginChatter(callback: IGetDataCallback<Chatter>)

    fun getLoginChatter(callback: IGetDataCallback<Chatter>)

    fun getLoginChatterCached(): Chatter?

    fun fetchChatter(chatterId: String, callback: IGetDataCallback<Chatter>)

    /**
     * An empty id returns null without calling queryChatters. Otherwise the batch call gets a
     * one-element list and the result is read back by that same id, so the answer is null whenever
     * the implementation's map has no entry for it.
     */
    fun getChatter(chatterId: String): Chatter? {
        if (chatterId.isEmpty()) return null
        val result = queryChatters(listOf(chatterId))
        return result[chatterId]
    }

    fun fetchChatterByAvatar(avatarKey: String, callback: IGetDataCallback<Chatter>)

    fun fetchChattersByIds(chatterIds: List<String>, callback: IGetDataCallback<Map<String, Chatter>>)

    fun fetchChattersAsync(chatterIds: List<String>, callback: IGetDataCallback<Map<String, Chatter>>)

    fun cacheChatter(chatter: Chatter)

    fun clearChatterCache()

    /**
     * Unlike queryChatters, this method accepts a null id list.
     */
    fun queryChattersCached(chatterIds: List<String>?): MutableMap<String, Chatter>

    fun loadChatChatters(chatId: String?, chatterIds: List<String>): MutableMap<String, ChatChatter>

    fun queryChatters(chatterIds: List<String>): MutableMap<String, Chatter>

    fun getDisplayName(chatter: Chatter?, displayRule: ChatterNameDisplayRule): String?

    fun getOpenChatterDisplayName(chatter: OpenChatter?, displayRule: ChatterNameDisplayRule): String?

    fun fetchBots(callback: IGetDataCallback<BotsResponse>) {
        // Starts at offset 0, which fetchBotsFrom turns into fetchBotsPage(callback, 0, 20).
        fetchBotsFrom(callback, 0)
    }

    fun fetchChatChatter(chatId: String, chatterId: String, callback: IGetDataCallback<ChatChatter>)

    fun getChatChatter(chatId: String): ChatChatter?

    fun getChatChatterSync(chatId: String?, chatterId: String): ChatChatter? {
        // Follows the same pattern as getChatter, but goes through loadChatChatters; chatId may be
        // null and is passed on unchanged.
        if (chatterId.isEmpty()) return null
        val result = loadChatChatters(chatId, listOf(chatterId))
        return result[chatterId]
    }

    fun getChatChatterLocal(chatId: String, chatterId: String): ChatChatter?

    fun getChatChattersWithLocal(chatId: String, chatterIds: List<String>, isFullLocal: Boolean): MutableMap<String, ChatChatter>

    fun queryChatChatters(chatId: String, chatterIds: List<String>?): MutableMap<String, ChatChatter>

    fun getChatChatterAndOpenApp(chatId: String, botId: String): Pair<ChatChatter, OpenApp>

    fun fetchChatChattersByIds(chatId: String, chatterIds: List<String>, callback: IGetDataCallback<Map<String, ChatChatter>>)

    fun fetchChatChattersAsync(chatId: String, chatterIds: List<String>, callback: IGetDataCallback<Map<String, ChatChatter>>)

    fun fetchBotsFrom(callback: IGetDataCallback<BotsResponse>, offset: Int) {
        // The page size is fixed at 20 here, so offset 40 reaches fetchBotsPage as offset 40 with
        // count 20. Callers that need another size must call fetchBotsPage directly.
        fetchBotsPage(callback, offset, 20)
    }

    fun fetchBotsPage(callback: IGetDataCallback<BotsResponse>, offset: Int, count: Int)

    fun updateUserName(newName: String, callback: IGetDataCallback<String>)

    fun fetchUserUpdateNamePermission(callback: IGetDataCallback<GetUserUpdateNamePermissionResponse>)

    fun updateTimeZone(timeZone: String)

    fun checkContactUser(contactUserId: String, callback: IGetDataCallback<Boolean>)

    fun getChatChattersCached(chatId: String, chatterIds: List<String>): MutableMap<String, ChatChatter>

    fun getI18nName(i18Name: String?, defaultName: String?): String?

    fun updateChannelNickname(channel: Channel, nickname: String, callback: IGetDataCallback<Boolean>)

    fun getContactsCombineChat(cursor: String, chatId: String, count: Int): GetContactsCombineChatResponse

    fun getChatterLocal(chatterId: String): Chatter?

    fun queryChattersLocal(chatterIds: List<String>): MutableMap<String, Chatter>

    fun fetchChatApplicationBadge(callback: IGetDataCallback<GetChatApplicationBadgeResponse>)
}
