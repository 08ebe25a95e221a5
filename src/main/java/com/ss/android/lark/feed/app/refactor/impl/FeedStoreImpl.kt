/*
 * In-memory store of the signed-in user's feed cards.
 */
package com.ss.android.lark.feed.app.refactor.impl

import com.ss.android.lark.feed.app.entity.UIFeedCard
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.internal.PassportAccessor
import feedstore.FeedStore
import java.util.concurrent.ConcurrentHashMap

/**
 * Cards live only in memory, keyed by feedId.
 */
class FeedStoreImpl(val passport: Passport, val accessor: PassportAccessor) : FeedStore {
    private val cards = ConcurrentHashMap<String, UIFeedCard>()

    /**
     * Returns null for a feedId that was never put.
     */
    override fun getFeedCard(feedId: String): UIFeedCard? = cards[feedId]

    override fun putFeedCard(card: UIFeedCard) {
        // A card with an existing feedId replaces the old one.
        cards[card.feedId] = card
    }
}
