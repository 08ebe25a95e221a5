/*
 * The data a feed card component binds.
 */
package com.ss.android.lark.feed.export.feedcard

interface FeedCardData
