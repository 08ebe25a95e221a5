/*
 * Told when a page of feeds has loaded.
 */
package com.ss.android.lark.feed.app.model

interface FeedLoadCallback {
    fun onFeedLoaded()
}
