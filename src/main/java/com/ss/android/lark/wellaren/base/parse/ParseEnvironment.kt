/*
 * What every handler can read during one parse: the Android context, the theme, the span handle
 * and a shared extras map.
 */
package com.ss.android.lark.wellaren.base.parse

import android.content.Context

interface ParseEnvironment {
    val context: Context
    val theme: ParseTheme
    val spanHandle: SpanHandle
    val extras: MutableMap<Any, Any>
}
