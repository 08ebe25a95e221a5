/*
 * One change of the feed list: the ids of the feeds it touched and when.
 */
package com.ss.android.lark.feed.app.model.common

data class UpdateRecord(val feedIds: List<String> = emptyList(), val time: Long = System.currentTimeMillis())
