/*
 * Extends UpdateCallback with three hooks that each take an UpdateRecord: a general update, feed
 * item changes and filter changes.
 */
package com.ss.android.lark.feed.app.refactor.controller

import com.ss.android.lark.feed.app.model.common.UpdateRecord
import feedupdate.UpdateCallback

interface FeedUpdateCallback : UpdateCallback {

    fun onUpdated(updateRecord: UpdateRecord)

    fun onFeedItemsUpdated(feedItemEntities: UpdateRecord)

    fun onFilterUpdated(filterEntity: UpdateRecord)
}
