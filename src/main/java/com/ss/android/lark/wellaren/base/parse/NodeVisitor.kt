/*
 * Walks a node's children for a handler; its builder registers one handler per node class.
 */
package com.ss.android.lark.wellaren.base.parse

import markdown.Node

interface NodeVisitor {
    fun visitChildren(node: Node)

    interface NodeVisitorBuilder {
        fun <T : Node> register(node: Class<T>, nodeHandler: NodeHandler<T>): NodeVisitorBuilder
    }
}
