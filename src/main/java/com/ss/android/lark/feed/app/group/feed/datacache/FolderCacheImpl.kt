/*
 * In-memory cache of the signed-in user's feed folders.
 */
package com.ss.android.lark.feed.app.group.feed.datacache

import com.ss.android.lark.feed.app.entity.FeedFolder
import com.ss.android.lark.feed.app.group.feed.FolderDataCache
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.internal.PassportAccessor
import java.util.concurrent.ConcurrentHashMap

/**
 * Folders live only in memory, keyed by each folder's id. A new instance starts empty, and nothing
 * here loads or saves them.
 */
class FolderCacheImpl(val passport: Passport, val accessor: PassportAccessor) : FolderDataCache {
    /**
     * A ConcurrentHashMap lets different threads read and write without outside locking. It
     * refuses null keys and values.
     */
    private val folders = ConcurrentHashMap<Long, FeedFolder>()

    override fun getFolder(id: Long): FeedFolder? = folders[id]

    override fun putFolder(folder: FeedFolder) {
        // A folder whose id is already present replaces the old entry, so the last put for an id
        // wins.
        folders[folder.id] = folder
    }
}
