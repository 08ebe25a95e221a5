/*
 * Holds the click actions of one parse, by node class.
 */
package com.ss.android.lark.wellaren.impl.parse

import markdown.Node

class ClickRegistry {
    private val actions = mutableMapOf<Class<*>, (Node) -> Unit>()

    fun register(node: Class<out Node>, action: (Node) -> Unit) {
        actions[node] = action
    }

    fun find(node: Node): ((Node) -> Unit)? = actions[node.javaClass]
}
