/*
 * Renders one kind of markdown node: it reads the node from its context and writes text and spans
 * through the context's editor.
 */
package com.ss.android.lark.wellaren.base.parse

import markdown.Node

fun interface NodeHandler<T : Node> {
    fun handle(context: NodeContext<T>)

    interface NodeContext<T : Node> : ParseEnvironment {
        val node: T
        val editor: TextEditor
        val visitor: NodeVisitor
    }

    interface TextEditor {
        fun substring(start: Int, end: Int): String
        fun append(text: CharSequence): TextEditor
        fun appendText(text: CharSequence): TextEditor
        fun ensureNewline(): TextEditor
        fun appendVerticalSpace(height: Int): TextEditor
        fun setSpan(span: Any, start: Int, end: Int, flag: Int)
        fun setNodeSpan(node: Node, start: Int, end: Int, flag: Int)
        fun setNodeSpanAlways(node: Node, start: Int, end: Int, flag: Int)
        fun length(): Int
    }
}
