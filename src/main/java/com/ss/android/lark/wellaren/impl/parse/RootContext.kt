/*
 * The editor's span setter: plain spans go straight onto the builder, node spans are made by the
 * parse context's span factory and skipped when it gives none.
 */
package com.ss.android.lark.wellaren.impl.parse

import com.ss.android.lark.wellaren.base.parse.SpanSetter
import markdown.Node

class RootContext(private val parseContext: ParseContext) : SpanSetter {
    override fun setSpan(builder: SpanTextBuilder, span: Any, start: Int, end: Int, flag: Int) {
        builder.setSpan(span, start, end, flag)
    }

    override fun setNodeSpan(builder: SpanTextBuilder, node: Node, start: Int, end: Int, flag: Int) {
        setNodeSpanAlways(builder, node, start, end, flag)
    }

    override fun setNodeSpanAlways(builder: SpanTextBuilder, node: Node, start: Int, end: Int, flag: Int) {
        val span = parseContext.spanFactory.create(node, parseContext) ?: return
        builder.setSpan(span, start, end, flag)
    }
}
