/*
 * The span laid over the whole rendered text, by which later updates find it.
 */
package com.ss.android.lark.wellaren.base.parse

interface SpanHandle
