/*
 * In-memory cache of the signed-in user's feed ids per folder.
 */
package com.ss.android.lark.feed.app.refactor.impl

import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.internal.PassportAccessor
import feedcore.FeedDataCache
import java.util.concurrent.ConcurrentHashMap

/**
 * Feed ids per folder id, held only in memory.
 */
class FeedDataCacheImpl(val passport: Passport, val accessor: PassportAccessor) : FeedDataCache {
    private val ids = ConcurrentHashMap<Long, List<String>>()

    /**
     * A folder with nothing stored gives an empty list rather than null.
     */
    override fun getFeedIds(folderId: Long): List<String> = ids[folderId] ?: emptyList()

    override fun putFeedIds(folderId: Long, feedIds: List<String>) {
        // Copies into a new ArrayList, so later changes to the caller's list do not reach the
        // cache. Each put replaces the folder's whole list.
        ids[folderId] = ArrayList(feedIds)
    }
}
