/*
 * Holds one user's feed filter state: the first (home) folder, which is persisted in the KV store,
 * the current folder, and the folder that was current before it, plus listener sets and badge
 * counts. setCurFilterType is the only path that changes the current folder, and only it notifies
 * listeners. The listener maps act as concurrent sets, and their getters return HashSet copies so
 * callers can iterate while others register. Badge getters return -1 until a value has been
 * reported.
 */
package com.ss.android.lark.feed.app.refactor.controller

import app.logging.filter.AppLogger
import com.ss.android.lark.feed.app.entity.FeedFolder
import com.ss.android.lark.feed.app.entity.FeedFolderCompat
import com.ss.android.lark.log.Log
import com.ss.android.lark.storage.kv.repo.KvStore
import groupsidebar.GroupSidebarListener
import folderbadge.FolderBadge
import feedcard.CardListener
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * 管理不同的FilterEntity的信息
 */
class FilterInfoStore (private val userId: String) {

    /**
     * Read from the KV store at construction; only setFirstFilterType changes it and writes it
     * back.
     */
    @Volatile private var firstFilterType: FeedFolder
    @Volatile private var curFilterType: FeedFolder
    /**
     * UNKNOWN until the first setCurFilterType call; after that it always holds the folder that
     * was current just before the most recent call.
     */
    @Volatile private var lastFilterType: FeedFolder
    /**
     * Only the keys matter; each value is a throwaway Any placeholder.
     */
    private val filterListeners = ConcurrentHashMap<FilterListener, Any?>()
    private val folderBadgeCounts = ConcurrentHashMap<FeedFolder, Int>()
    private val groupSidebarListeners = ConcurrentHashMap<GroupSidebarListener, Any?>()
    private val cardListeners = ConcurrentHashMap<CardListener, Any?>()
    /**
     * -1 means no total has been reported yet; updateTotalBadgeCounts writes it together with
     * totalMuteBadgeCount.
     */
    private var totalBadgeCount: Long = -1
    private var totalMuteBadgeCount: Long = -1
    private val lock = ReentrantReadWriteLock()
    private var filterChangeCallback: FilterChangeCallback? = null

    private val kvStore: KvStore by lazy { KvStore.getInstance() }

    interface FilterListener {
        fun onFilterChanged(feedFilter: FeedFolder)
    }

    init {
        // If nothing was stored, the MESSAGE preset's number is used, and the int is then mapped
        // back to a folder with FeedFolderCompat.forNumber.
        firstFilterType = FeedFolderCompat.forNumber(
            kvStore.getInt(
                KEY_SP_FEED_FIRST_FILTER + userId,
                FeedFolderCompat.MESSAGE.systemPresetType.value
            )
        )
        // Current starts out equal to first, so a first setCurFilterType call with that same
        // folder instance notifies nobody.
        curFilterType = firstFilterType
        lastFilterType = FeedFolderCompat.UNKNOWN
    }

    fun getFolderBadgeCount(feedFilter: FeedFolder): Int {
        // Returns -1 for a folder that has no count reported yet.
        return folderBadgeCounts[feedFilter] ?: -1
    }

    fun getCurFilterType(): FeedFolder {
        lock.readLock().lock()
        try {
            return curFilterType
        } finally {
            lock.readLock().unlock()
        }
    }

    fun getFirstFilterType(): FeedFolder {
        return firstFilterType
    }

    fun getGroupSidebarListeners(): Set<GroupSidebarListener> {
        // The copy lets callers iterate without seeing concurrent adds or removes.
        return HashSet(groupSidebarListeners.keys)
    }

    fun getLastFilterType(): FeedFolder {
        return lastFilterType
    }

    fun getCardListeners(): Set<CardListener> {
        return HashSet(cardListeners.keys)
    }

    fun getTotalBadgeCount(): Long {
        return totalBadgeCount
    }

    fun getTotalMuteBadgeCount(): Long {
        return totalMuteBadgeCount
    }

    fun addFilterListener(filterListener: FilterListener?) {
        if (filterListener != null) {
            filterListeners[filterListener] = Any()
        }
    }

    fun addGroupSidebarListener(groupSidebarListener: GroupSidebarListener?) {
        if (groupSidebarListener != null) {
            groupSidebarListeners[groupSidebarListener] = Any()
        }
    }

    fun setCurFilterType(curFilterType: FeedFolder) {
        lock.writeLock().lock()
        try {
            val msg = "setCurFilterType: " + curFilterType.systemPresetType.name
            AppLogger.d("modules/biz/im/feed/", "FilterInfoStore",  "66")
            Log.i("FilterInfoHandler", msg)
            // Identity check: for example, with cur=A, calling setCurFilterType(A) notifies no one
            // but still sets last=A and cur=A, while setCurFilterType(B) notifies and then sets
            // last=A and cur=B.
            if (this.curFilterType !== curFilterType) {
                if(filterChangeCallback != null){
                    filterChangeCallback?.notifyChanged()
                }
                // Listeners run on the caller's thread while the write lock is held. Other threads
                // calling getCurFilterType block until they finish. A listener on the same thread
                // can still read, because the lock allows reentry, but it sees the old folder,
                // since the assignment below comes after the notifications.
                for (listener in filterListeners.keys) {
                    listener.onFilterChanged(curFilterType)
                }
            }
            // This runs on every call, even when nothing changed.
            lastFilterType = this.curFilterType
            this.curFilterType = curFilterType
        } finally {
            lock.writeLock().unlock()
        }
    }

    /**
     * Does not touch curFilterType or notify listeners; the persisted value seeds both first and
     * current on the next construction.
     */
    fun setFirstFilterType(feedFolder: FeedFolder) {
        val msg = "setFirstFilterType: " + feedFolder.systemPresetType.name
        AppLogger.d("modules/biz/im/feed/", "FilterInfoStore",  "52")
        Log.i("FilterInfoHandler", msg)
        firstFilterType = feedFolder
        kvStore.putInt(KEY_SP_FEED_FIRST_FILTER + userId, feedFolder.systemPresetType.value)
    }

    fun setFilterChangeCallback(callback : FilterChangeCallback?){
        this.filterChangeCallback = callback
    }

    fun removeFilterListener(filterListener: FilterListener?) {
        if (filterListener == null) {
            return
        }
        if (filterListeners.containsKey(filterListener)) {
            filterListeners.remove(filterListener)
        }
    }

    fun removeGroupSidebarListener(groupSidebarListener: GroupSidebarListener?) {
        if (groupSidebarListener == null) {
            return
        }
        if (groupSidebarListeners.containsKey(groupSidebarListener)) {
            groupSidebarListeners.remove(groupSidebarListener)
        }
    }

    fun updateTotalBadgeCounts(totalBadgeCount: Long, totalMuteBadgeCount: Long) {
        this.totalBadgeCount = totalBadgeCount
        this.totalMuteBadgeCount = totalMuteBadgeCount
    }

    /**
     * A null list does nothing, and folders missing from the list keep their previous count.
     */
    fun updateFolderBadgeCounts(folderBadges: List<FolderBadge>?) {
        if (folderBadges == null) {
            return
        }
        for (folderBadge in folderBadges) {
            // INBOX entries in a batch are skipped, so the inbox count changes only through
            // updateInboxBadgeCount.
            if (folderBadge.folder === FeedFolderCompat.INBOX) {
                continue
            }
            folderBadgeCounts[folderBadge.folder] = folderBadge.count
        }
    }

    fun updateInboxBadgeCount(count: Int) {
        folderBadgeCounts[FeedFolderCompat.INBOX] = count
    }


    companion object{
        private const val KEY_SP_FEED_FIRST_FILTER = "key_sp_feed_first_filter"
    }
}
