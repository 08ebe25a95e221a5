/*
 * Makes markdown nodes: text leaves and blocks of children.
 */
package mdnode

import markdown.Node

interface BuildNode {
    fun text(literal: String): Node
    fun block(vararg children: Node): Node
}
