/*
 * Told when a push has changed the feed.
 */
package com.ss.android.lark.biz.im.api

interface PushCallback {
    fun onPush()
}
