/*
 * A markdown tree node: children kept as a linked list of siblings; accept hands the node to a
 * tree visitor. Text is a leaf with its literal, Block a plain container.
 */
package markdown

abstract class Node {
    private var first: Node? = null
    private var last: Node? = null
    private var nextSibling: Node? = null

    fun firstChild(): Node? = first

    fun next(): Node? = nextSibling

    fun appendChild(child: Node) {
        if (last == null) first = child else last!!.nextSibling = child
        last = child
    }

    open fun accept(visitor: TreeVisitor) {
        visitor.visit(this)
    }

    class Text(val literal: String) : Node()

    class Block : Node()
}
