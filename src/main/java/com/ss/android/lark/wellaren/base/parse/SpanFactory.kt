/*
 * Makes the span for a node, or null when the node has no span of its own.
 */
package com.ss.android.lark.wellaren.base.parse

import markdown.Node

fun interface SpanFactory {
    fun create(node: Node, environment: ParseEnvironment): Any?
}
