/*
 * The store of feed folders; FolderListener hears when a folder changes.
 */
package feedstore

import com.ss.android.lark.feed.app.entity.FeedFolder

interface FolderStore {
    interface FolderListener {
        fun onFolderChanged(folder: FeedFolder)
    }
}
