/*
 * Told when a feed card has changed.
 */
package feedcard

import com.ss.android.lark.feed.app.entity.UIFeedCard

interface CardListener {
    fun onCardChanged(card: UIFeedCard)
}
