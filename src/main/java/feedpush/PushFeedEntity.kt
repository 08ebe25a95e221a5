/*
 * A slice of feeds pushed for one folder.
 */
package feedpush

data class PushFeedEntity(val folderId: Long, val feedIds: List<String>)
