/*
 * Visits nodes of a markdown tree.
 */
package markdown

interface TreeVisitor {
    fun visit(node: Node)
}
