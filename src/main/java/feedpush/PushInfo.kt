/*
 * A feed push: the ids of the feeds it changed.
 */
package feedpush

data class PushInfo(val feedIds: List<String>)
