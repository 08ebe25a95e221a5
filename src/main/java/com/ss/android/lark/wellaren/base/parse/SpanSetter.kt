/*
 * Places spans on the text being built; node spans are made from the node by the span factory.
 */
package com.ss.android.lark.wellaren.base.parse

import com.ss.android.lark.wellaren.impl.parse.SpanTextBuilder
import markdown.Node

interface SpanSetter {
    fun setSpan(builder: SpanTextBuilder, span: Any, start: Int, end: Int, flag: Int)
    fun setNodeSpan(builder: SpanTextBuilder, node: Node, start: Int, end: Int, flag: Int)
    fun setNodeSpanAlways(builder: SpanTextBuilder, node: Node, start: Int, end: Int, flag: Int)
}
