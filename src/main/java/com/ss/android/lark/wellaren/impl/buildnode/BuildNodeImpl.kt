/*
 * Builds markdown node trees in code: text leaves and containers holding children in order.
 */
package com.ss.android.lark.wellaren.impl.buildnode

import android.content.Context
import markdown.Node
import mdnode.BuildNode

class BuildNodeImpl(private val context: Context) : BuildNode {
    override fun text(literal: String): Node = Node.Text(literal)

    override fun block(vararg children: Node): Node = Node.Block().apply { children.forEach { appendChild(it) } }
}
