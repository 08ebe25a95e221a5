/*
 * Hears each node before and after its handler runs.
 */
package com.ss.android.lark.wellaren.base.parse

import markdown.Node

interface ParseListener {
    fun before(context: NodeHandler.NodeContext<Node>)
    fun after(context: NodeHandler.NodeContext<Node>)
}
