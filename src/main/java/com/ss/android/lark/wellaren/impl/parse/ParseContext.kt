/*
 * Carries the per-parse settings that handlers read: the Android context, span factory, click
 * registry, theme and listeners. It also holds one span handle fixed at construction and a mutable
 * extras map.
 */
package com.ss.android.lark.wellaren.impl.parse

import android.content.Context
import com.ss.android.lark.wellaren.base.parse.ParseEnvironment
import com.ss.android.lark.wellaren.base.parse.ParseListener
import com.ss.android.lark.wellaren.base.parse.ParseTheme
import com.ss.android.lark.wellaren.base.parse.SpanFactory
import com.ss.android.lark.wellaren.base.parse.SpanHandle

class ParseContext(
    override val context: Context,
    val spanFactory: SpanFactory,
    val clickRegistry: ClickRegistry,
    override val theme: ParseTheme,
    val parseListeners: List<ParseListener>,
) : ParseEnvironment {
    private val updateHandle: SpanHandle = DefaultSpanHandle()

    override val spanHandle: SpanHandle
        get() = updateHandle

    /**
     * Extras has no fixed keys; handlers share any data through it for the rest of the parse.
     */
    override val extras = mutableMapOf<Any, Any>()
}
