/*
 * The store of loaded feed cards, by feed id.
 */
package feedstore

import com.ss.android.lark.feed.app.entity.UIFeedCard

interface FeedStore {
    fun getFeedCard(feedId: String): UIFeedCard?

    fun putFeedCard(card: UIFeedCard)
}
