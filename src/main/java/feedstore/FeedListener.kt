/*
 * Told when the folder list has changed.
 */
package feedstore

interface FeedListener {
    fun onFoldersChanged()
}
