/*
 * Told about changes of the feed list.
 */
package feed;

public interface FeedListener {
}
