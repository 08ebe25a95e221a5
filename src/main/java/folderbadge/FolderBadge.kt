/*
 * The unread count of one feed folder.
 */
package folderbadge

import com.ss.android.lark.feed.app.entity.FeedFolder

data class FolderBadge(val folder: FeedFolder, val count: Int)
