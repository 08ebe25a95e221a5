/*
 * The feed controller of one signed-in user: folder filter state and badges through its
 * FilterInfoStore, plus in-memory folders, cards, update records and listener sets. It also serves
 * as the controller's list view model and folder filter controller.
 */
package com.ss.android.lark.feed.app.refactor.controller

import com.bytedance.lark.pb.feed.v1.FlagSortingRule
import com.bytedance.lark.pb.feed.v1.ThreeColumnsSetting
import com.ss.android.lark.biz.im.api.FeedCard
import com.ss.android.lark.biz.im.api.FeedLoadObserver
import com.ss.android.lark.biz.im.api.PushCallback
import com.ss.android.lark.feed.app.entity.FeedFolder
import com.ss.android.lark.feed.app.entity.FeedFolderCompat
import com.ss.android.lark.feed.app.entity.UIFeedCard
import com.ss.android.lark.feed.app.model.FeedLoadCallback
import com.ss.android.lark.feed.app.model.common.LoadState
import com.ss.android.lark.feed.app.model.common.UpdateRecord
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.internal.PassportAccessor
import feedcard.CardListener
import feedpush.PushListener
import feedstore.FeedListener
import feedstore.FeedLoadListener
import feedstore.FolderStore
import folderbadge.FolderBadge
import groupsidebar.GroupSidebarListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * One object fills three roles, because getStateViewModel and getFilterController both return
 * this. Filter and badge calls go to filterInfoStore. Cards, records and listener sets are kept in
 * the fields below.
 */
class FeedControllerImpl(val passport: Passport, val accessor: PassportAccessor) : FeedController, FeedListViewModel, FeedFilterController {
    /**
     * Falls back to an empty string when the passport has no user id. The same value keys
     * filterInfoStore and every FilterSession that getFilterSession creates.
     */
    private val userId = passport.userId ?: ""
    /**
     * Current, first and last filter, folder badges, card listeners, filter listeners and group
     * sidebar listeners are all passed through to this store.
     */
    val filterInfoStore = FilterInfoStore(userId)
    private val eventTracker = EventTracker()
    /**
     * Starts with the MESSAGE folder under its id. clearCache and release leave folders alone, so
     * getFolders, getBadgeCount and isContainFlagFilter always see at least this entry.
     */
    private val folders = ConcurrentHashMap<Long, FeedFolder>().apply { put(FeedFolderCompat.MESSAGE.id, FeedFolderCompat.MESSAGE) }
    /**
     * Cards by feedId. updateZallaTo fills it, and clearCache empties it.
     */
    private val cards = ConcurrentHashMap<String, UIFeedCard>()
    /**
     * Holds the most recent UpdateRecord that updateZallaTo made for each folder.
     * getFolderUpdateRecord reads it.
     */
    private val folderRecords = ConcurrentHashMap<FeedFolder, UpdateRecord>()
    /**
     * Copy-on-write sets iterate over a snapshot, so a listener may add or remove itself during a
     * callback without a ConcurrentModificationException. Adding the same listener twice keeps one
     * entry.
     */
    private val pushCallbacks = CopyOnWriteArraySet<PushCallback>()
    private val loadCallbacks = CopyOnWriteArraySet<FeedLoadCallback>()
    private val feedLoadListeners = CopyOnWriteArraySet<FeedLoadListener>()
    private val folderListeners = CopyOnWriteArraySet<FolderStore.FolderListener>()
    private val loadObservers = CopyOnWriteArraySet<FeedLoadObserver>()
    private val feedListeners = CopyOnWriteArraySet<FeedListener>()
    private val pushListeners = CopyOnWriteArraySet<PushListener>()
    private var sortingRule = FlagSortingRule.DEFAULT
    /**
     * Stays null until the first load that runs while the controller is not paused.
     */
    private var loadState: LoadState? = null
    /**
     * The record made by the last updateZallaTo call. clearCache sets it back to null.
     */
    private var latestRecord: UpdateRecord? = null
    /**
     * While this is true, load returns at once, so loadFirstPage, loadMore and refresh notify no
     * listener.
     */
    private var paused = false

    override fun getCurFilter(): FeedFolder? = filterInfoStore.getCurFilterType()
    override fun getFolderBadgeCount(feedFilter: FeedFolder): Int = filterInfoStore.getFolderBadgeCount(feedFilter)
    override fun getStateViewModel(): FeedListViewModel = this
    override fun getFolderHelper(): EventTracker = eventTracker
    override fun getFilterSession(): FilterSession = FilterSession(userId)
    override fun getCardListeners(): Set<CardListener> = filterInfoStore.getCardListeners()
    /**
     * A null listener is ignored. A listener that is already registered is not added a second
     * time.
     */
    override fun addPushListener(listener: PushCallback?) { listener?.let { pushCallbacks.add(it) } }
    override fun removePushListener(listener: PushCallback?) { pushCallbacks.remove(listener) }
    override fun addFeedLoadListener(listener: FeedLoadCallback?) { listener?.let { loadCallbacks.add(it) } }
    override fun removeFeedLoadListener(listener: FeedLoadCallback?) { loadCallbacks.remove(listener) }
    override fun setFirstFilter(feedFilter: FeedFolder) = filterInfoStore.setFirstFilterType(feedFilter)
    override fun setCurFilter(filter: FeedFolder) = filterInfoStore.setCurFilterType(filter)
    override fun pause() { paused = true }
    override fun resume() { paused = false }
    /**
     * Clears the caches and every listener set held in this class. Filter listeners and group
     * sidebar listeners kept by filterInfoStore are left as they are.
     */
    override fun release() { clearCache(); pushCallbacks.clear(); loadCallbacks.clear(); feedListeners.clear(); pushListeners.clear(); feedLoadListeners.clear(); folderListeners.clear(); loadObservers.clear() }
    /**
     * Folders, sortingRule, loadState and paused survive a clear. Only cards and update records
     * go.
     */
    override fun clearCache() { cards.clear(); folderRecords.clear(); latestRecord = null }
    /**
     * Only tells each FeedListener that folders changed. The current filter is changed by
     * setCurFilter, not here.
     */
    override fun setCommonFilter(feedFilter: FeedFolder) { feedListeners.forEach { it.onFoldersChanged() } }
    override fun addFilterListener(filterListener: FilterInfoStore.FilterListener?) = filterInfoStore.addFilterListener(filterListener)
    override fun removeFilterListener(filterListener: FilterInfoStore.FilterListener?) = filterInfoStore.removeFilterListener(filterListener)
    override fun getTotalBadgeCount(): Long = filterInfoStore.getTotalBadgeCount()
    override fun getLastFolderId(): Long = filterInfoStore.getLastFilterType().id
    /**
     * The folder id is recorded before the filter changes. switchedFolders therefore lists every
     * switch in order, repeats included.
     */
    override fun switchFolderFilter(feedFilter: FeedFolder) { eventTracker.switchedFolders.add(feedFilter.id); setCurFilter(feedFilter) }
    override fun addFeedListener(listener: FeedLoadListener) { feedLoadListeners.add(listener) }
    override fun removeFeedListener(listener: FeedLoadListener) { feedLoadListeners.remove(listener) }
    override fun addFolderListener(listener: FolderStore.FolderListener) { folderListeners.add(listener) }
    override fun removeFolderListener(listener: FolderStore.FolderListener) { folderListeners.remove(listener) }
    override fun registerFeedLoadListener(listener: FeedLoadObserver) { loadObservers.add(listener) }
    override fun unregisterFeedLoadListener(listener: FeedLoadObserver) { loadObservers.remove(listener) }
    override fun getFilterController(): FeedFilterController = this
    override fun getFirstFilter(): FeedFolder = filterInfoStore.getFirstFilterType()
    override fun switchFeedFilter(filter: FeedFolder) = setCurFilter(filter)
    /**
     * loadFirstPage and loadMore both run the same load, so nothing here tells a first page from a
     * later one.
     */
    override fun loadFirstPage() = load()
    override fun loadMore() = load()
    /**
     * True when at least one known folder has the FLAG preset type.
     */
    override fun isContainFlagFilter(): Boolean = folders.values.any { it.systemPresetType == FeedFolder.SystemPresetType.FLAG }
    /**
     * Stores the card, replacing any card with the same feedId. It then makes one record and sets
     * it as both the folder's record and the latest. For example, card "f1" in folder A gives
     * folderRecords[A] = UpdateRecord(["f1"]), and getLatestUpdateRecord returns that same object.
     */
    override fun updateZallaTo(zallaTo: UIFeedCard, feedFilter: FeedFolder) {
        cards[zallaTo.feedId] = zallaTo
        val record = UpdateRecord(listOf(zallaTo.feedId))
        folderRecords[feedFilter] = record
        latestRecord = record
    }
    override fun addGroupSidebarListener(groupSidebarListener: GroupSidebarListener?) = filterInfoStore.addGroupSidebarListener(groupSidebarListener)
    override fun removeGroupSidebarListener(groupSidebarListener: GroupSidebarListener?) = filterInfoStore.removeGroupSidebarListener(groupSidebarListener)
    override fun getGroupSidebarListeners(): Set<GroupSidebarListener> = filterInfoStore.getGroupSidebarListeners()
    override fun updateFolderBadges(items: List<FolderBadge>?) = filterInfoStore.updateFolderBadgeCounts(items)

    /** Loads the current folder's page: the state goes to LOADED and each load listener hears it. */
    private fun load() {
        if (paused) return
        loadState = LoadState.LOADED
        // The folder id is read at call time. Listeners hear the folder that is current when the
        // load runs.
        val folderId = filterInfoStore.getCurFilterType().id
        // Listeners are notified in a fixed order: FeedLoadCallbacks first, then FeedLoadListeners
        // with the folder id, then FeedLoadObservers.
        loadCallbacks.forEach { it.onFeedLoaded() }
        feedLoadListeners.forEach { it.onFeedsLoaded(folderId) }
        loadObservers.forEach { it.onLoaded() }
    }

    // FeedListViewModel
    override fun addListener(listener: PushListener) { pushListeners.add(listener) }
    override fun removeListener(listener: PushListener) { pushListeners.remove(listener) }
    /**
     * A null id returns null without looking up the map.
     */
    override fun getFeedCard(feedId: String?): UIFeedCard? = feedId?.let { cards[it] }
    /**
     * Returns null when no card is held. Otherwise it builds a fresh record of every card id,
     * timed now, in the map's iteration order.
     */
    override fun getAllUpdateRecord(): UpdateRecord? = if (cards.isEmpty()) null else UpdateRecord(cards.keys.toList())
    /**
     * Keyed by the preset type's value. Folders that share a preset type collapse into one entry,
     * and the badge of the last one iterated is kept.
     */
    override fun getBadgeCount(): Map<Int, Int> = folders.values.associate { it.systemPresetType.value to filterInfoStore.getFolderBadgeCount(it) }
    override fun getLatestUpdateRecord(): UpdateRecord? = latestRecord
    /**
     * Answers for all held cards, whatever feedType asks.
     */
    override fun isFeedDataEmpty(feedType: FeedCard.FeedType): Boolean = cards.isEmpty()
    override fun isLoadingMore(): Boolean = loadState == LoadState.LOADING
    override fun getLoadState(): LoadState? = loadState
    override fun getFolderUpdateRecord(feedFilter: FeedFolder): UpdateRecord? = folderRecords[feedFilter]

    // FeedFilterController
    override fun getUpdateRecord(): UpdateRecord = latestRecord ?: UpdateRecord()
    override fun getFolders(): List<FeedFolder> = folders.values.toList()
    override fun showFixedGroupBar(showFixedGroupBar: Boolean, scene: ThreeColumnsSetting.TriggerScene) {}
    override fun getSortingRule(): FlagSortingRule = sortingRule
    /**
     * The cache is cleared even when the controller is paused, in which case the following load
     * does nothing.
     */
    override fun refresh() { clearCache(); load() }
    override fun addListener(listener: FeedListener) { feedListeners.add(listener) }
    override fun removeListener(listener: FeedListener) { feedListeners.remove(listener) }
    /**
     * Folders not held here come from FeedFolderCompat.forNumber. toInt keeps only the low 32
     * bits, so 4294967297L becomes 1.
     */
    override fun getFolderById(folderId: Long): FeedFolder = folders[folderId] ?: FeedFolderCompat.forNumber(folderId.toInt())
}
