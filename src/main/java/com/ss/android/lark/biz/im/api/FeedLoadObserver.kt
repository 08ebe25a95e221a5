/*
 * Observes the feed list's loads.
 */
package com.ss.android.lark.biz.im.api

interface FeedLoadObserver {
    fun onLoaded()
}
