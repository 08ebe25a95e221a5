/*
 * One part of a feed card: builds its view once, on first use, in the card's context. Each
 * component declares its own bind for its data type.
 */
package com.ss.android.lark.feed.export.feedcard

import android.content.Context
import android.view.View

abstract class FeedCardComponent<D : FeedCardData, V : View>(private val context: Context) {
    private var view: V? = null

    abstract fun createView(): V

    fun cardContext(): Context = context

    fun cardView(): V = view ?: createView().also { view = it }
}
