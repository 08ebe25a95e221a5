/*
 * Main contract for the feed controller, built on FeedBaseController. It covers folder filter
 * state (first, current and last folder), badge counts, paging, lifecycle, and listener
 * registration for pushes, loads, folders, filters and group sidebars. The filter and badge
 * methods match FilterInfoStore's operations and take its FilterListener type. Listener
 * registrations come as add/remove pairs, and callers must balance them to avoid keeping observers
 * alive.
 */
package com.ss.android.lark.feed.app.refactor.controller

import com.ss.android.lark.biz.im.api.FeedLoadObserver
import com.ss.android.lark.biz.im.api.PushCallback
import com.ss.android.lark.feed.app.entity.FeedFolder
import com.ss.android.lark.feed.app.entity.UIFeedCard
import com.ss.android.lark.feed.app.model.FeedLoadCallback
import feedstore.FeedLoadListener
import feedstore.FolderStore
import groupsidebar.GroupSidebarListener
import feedcard.CardListener
import folderbadge.FolderBadge

interface FeedController : FeedBaseController {
    /**
     * Nullable here, unlike FilterInfoStore.getCurFilterType, which always returns a folder.
     */
    fun getCurFilter(): FeedFolder?

    fun getFolderBadgeCount(feedFilter: FeedFolder): Int

    fun getStateViewModel(): FeedListViewModel

    fun getFolderHelper(): EventTracker

    fun getFilterSession(): FilterSession

    fun getCardListeners(): Set<CardListener>

    fun addPushListener(listener: PushCallback?)

    fun removePushListener(listener: PushCallback?)

    fun addFeedLoadListener(listener: FeedLoadCallback?)

    fun removeFeedLoadListener(listener: FeedLoadCallback?)

    /**
     * The first (home) folder and the current folder are set through separate calls.
     */
    fun setFirstFilter(feedFilter: FeedFolder)

    fun setCurFilter(filter: FeedFolder)

    /**
     * Lifecycle calls for the controller: pause, resume and release.
     */
    fun pause()

    fun resume()

    fun release()

    fun clearCache()

    fun setCommonFilter(feedFilter: FeedFolder)

    fun addFilterListener(filterListener: FilterInfoStore.FilterListener?)

    fun removeFilterListener(filterListener: FilterInfoStore.FilterListener?)

    fun getTotalBadgeCount(): Long

    /**
     * Folder ids are Long, the same type that getFolderById takes here and in FeedControllerHost.
     */
    fun getLastFolderId(): Long

    fun switchFolderFilter(feedFilter: FeedFolder)

    fun addFeedListener(listener: FeedLoadListener)

    fun removeFeedListener(listener: FeedLoadListener)

    fun addFolderListener(listener: FolderStore.FolderListener)

    fun removeFolderListener(listener: FolderStore.FolderListener)

    fun registerFeedLoadListener(listener: FeedLoadObserver)

    fun unregisterFeedLoadListener(listener: FeedLoadObserver)

    fun getFilterController(): FeedFilterController

    fun getFirstFilter(): FeedFolder

    fun switchFeedFilter(filter: FeedFolder)

    fun loadFirstPage()

    fun loadMore()

    fun isContainFlagFilter(): Boolean

    fun updateZallaTo(zallaTo: UIFeedCard, feedFilter: FeedFolder)

    fun addGroupSidebarListener(groupSidebarListener: GroupSidebarListener?)

    fun removeGroupSidebarListener(groupSidebarListener: GroupSidebarListener?)

    fun getGroupSidebarListeners(): Set<GroupSidebarListener>

    /**
     * The batch may be null, matching FilterInfoStore.updateFolderBadgeCounts, which ignores null.
     */
    fun updateFolderBadges(items: List<FolderBadge>?)

}
