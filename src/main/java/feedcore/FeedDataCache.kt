/*
 * Cache of feed card ids per folder.
 */
package feedcore

interface FeedDataCache {
    fun getFeedIds(folderId: Long): List<String>

    fun putFeedIds(folderId: Long, feedIds: List<String>)
}
