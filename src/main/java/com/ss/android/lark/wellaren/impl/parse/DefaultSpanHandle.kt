/*
 * The plain span handle laid over a rendered text.
 */
package com.ss.android.lark.wellaren.impl.parse

import com.ss.android.lark.wellaren.base.parse.SpanHandle

class DefaultSpanHandle : SpanHandle
