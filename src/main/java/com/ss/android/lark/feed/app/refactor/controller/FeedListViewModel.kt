/*
 * Read-side contract for the feed list. It looks up cards by feed id and reports badge counts
 * keyed by int, load and load-more state, whether a feed type has no data, and update records for
 * the whole list, the latest change, or a single folder. PushListener observers are added and
 * removed here.
 */
package com.ss.android.lark.feed.app.refactor.controller

import com.ss.android.lark.biz.im.api.FeedCard
import com.ss.android.lark.feed.app.entity.FeedFolder
import com.ss.android.lark.feed.app.entity.UIFeedCard
import com.ss.android.lark.feed.app.model.common.LoadState
import com.ss.android.lark.feed.app.model.common.UpdateRecord
import feedpush.PushListener

interface FeedListViewModel {

    fun addListener(listener: PushListener)

    fun getFeedCard(feedId: String?): UIFeedCard?

    fun getAllUpdateRecord(): UpdateRecord?

    fun getBadgeCount(): Map<Int, Int>

    fun getLatestUpdateRecord(): UpdateRecord?

    fun isFeedDataEmpty(feedType: FeedCard.FeedType): Boolean

    fun isLoadingMore(): Boolean

    fun getLoadState(): LoadState?

    fun getFolderUpdateRecord(feedFilter: FeedFolder): UpdateRecord?

    fun removeListener(listener: PushListener)
}
