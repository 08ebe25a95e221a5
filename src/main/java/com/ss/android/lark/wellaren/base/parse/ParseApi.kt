/*
 * Renders a markdown node tree into styled text; the factory collects handlers and listeners first.
 */
package com.ss.android.lark.wellaren.base.parse

import android.text.SpannableStringBuilder
import markdown.Node

interface ParseApi {
    fun render(node: Node): SpannableStringBuilder

    interface Factory {
        fun <T : Node> register(node: Class<T>, nodeHandler: NodeHandler<T>): Factory
        fun addListener(listener: ParseListener): Factory
        fun spanFactory(factory: SpanFactory): Factory
        fun create(): ParseApi
    }
}
