/*
 * Cache of the user's feed folders, by id.
 */
package com.ss.android.lark.feed.app.group.feed

import com.ss.android.lark.feed.app.entity.FeedFolder

interface FolderDataCache {
    fun getFolder(id: Long): FeedFolder?

    fun putFolder(folder: FeedFolder)
}
