/*
 * A feed card as the list shows it: feed id and title.
 */
package com.ss.android.lark.feed.app.entity

data class UIFeedCard(val feedId: String, val title: String = "")
