/*
 * Contract for a controller over the folder list. It exposes the folders, looks one up by id,
 * gives the flag sorting rule and the current update record, lets callers change the common filter
 * or the fixed group bar setting, and triggers a refresh. FeedListener observers are notified
 * through addListener and removeListener.
 */
package com.ss.android.lark.feed.app.refactor.controller

import com.bytedance.lark.pb.feed.v1.FlagSortingRule
import com.bytedance.lark.pb.feed.v1.ThreeColumnsSetting
import com.ss.android.lark.feed.app.entity.FeedFolder
import com.ss.android.lark.feed.app.model.common.UpdateRecord
import feedstore.FeedListener

interface FeedFilterController {

    fun getUpdateRecord(): UpdateRecord

    fun setCommonFilter(newCommonFilter: FeedFolder)

    fun getFolders(): List<FeedFolder>

    fun showFixedGroupBar(showFixedGroupBar: Boolean, scene: ThreeColumnsSetting.TriggerScene)

    fun getSortingRule(): FlagSortingRule

    fun refresh()

    fun addListener(listener: FeedListener)

    fun removeListener(listener: FeedListener)

    fun getFolderById(folderId: Long): FeedFolder

}
