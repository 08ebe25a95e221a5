/*
 * Told when feeds of a folder have loaded.
 */
package feedstore

interface FeedLoadListener {
    fun onFeedsLoaded(folderId: Long)
}
