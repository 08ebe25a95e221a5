/*
 * Renders a markdown node tree into one spannable text by walking the tree and handing each node
 * to a handler registered for its class. Builder collects the handlers, and build passes them with
 * a ParseContext into the renderer. visit runs every parse listener before and after each node, so
 * listeners wrap a node's whole subtree. Handlers receive a NodeVisitContext that exposes the
 * node, the single shared editor and the renderer itself, which lets them recurse through
 * visitChildren. buildSpannable is read once the walk is done.
 */
package com.ss.android.lark.wellaren.impl.parse

import android.text.SpannableStringBuilder
import com.ss.android.lark.wellaren.base.parse.NodeHandler
import com.ss.android.lark.wellaren.base.parse.NodeVisitor
import com.ss.android.lark.wellaren.base.parse.ParseEnvironment
import markdown.Node
import markdown.TreeVisitor

internal class RichTextRenderer(
    private val visitHandlers: Map<Class<*>, NodeHandler<Node>>,
    private val parseContext: ParseContext,
) : NodeVisitor, TreeVisitor {

    /**
     * RootContext is handed to the editor as its SpanSetter, so every span call from a handler
     * passes through it.
     */
    private val rootContext = RootContext(parseContext)

    /**
     * One editor serves the whole tree, so all handlers append into the same SpanTextBuilder in
     * visit order.
     */
    private val editor = RichTextEditor(SpanTextBuilder(parseContext.spanHandle), rootContext)

    private fun createVisitContext(node: Node): NodeHandler.NodeContext<Node> {
        return NodeVisitContext(node)
    }

    override fun visit(node: Node) {
        val listeners = parseContext.parseListeners
        // Lookup is by exact runtime class, so a subclass of a registered node type finds no
        // handler and falls back to visitChildren.
        val handler = visitHandlers[node.javaClass]
        val context = createVisitContext(node)
        // Listeners get before and after in the same list order; after is not reversed.
        for (listener in listeners) {
            listener.before(context)
        }
        if (handler != null) {
            handler.handle(context)
        } else {
            visitChildren(node)
        }
        for (listener in listeners) {
            listener.after(context)
        }
    }

    override fun visitChildren(node: Node) {
        var child = node.firstChild()
        while (child != null) {
            // The next sibling is read before accept, so the walk still goes on from the original
            // sibling if visiting the child detaches or moves it.
            val next = child.next()
            child.accept(this)
            child = next
        }
    }

    /**
     * Each call builds a new SpannableStringBuilder from the current text.
     */
    fun buildSpannable(): SpannableStringBuilder {
        return editor.spannable
    }

    internal class Builder : NodeVisitor.NodeVisitorBuilder {

        private val visitHandlers =
            mutableMapOf<Class<*>, NodeHandler<Node>>()

        override fun <T : Node> register(
            node: Class<T>,
            nodeHandler: NodeHandler<T>,
        ): NodeVisitor.NodeVisitorBuilder {
            // The cast holds because visit only calls a handler for nodes whose class is its key;
            // registering the same class again replaces the earlier handler.
            @Suppress("UNCHECKED_CAST")
            visitHandlers[node] = nodeHandler as NodeHandler<Node>
            return this
        }

        /**
         * The mutable map itself is passed, not a copy, so later register calls on this Builder
         * also change renderers built before them.
         */
        fun build(context: ParseContext): RichTextRenderer {
            return RichTextRenderer(visitHandlers, context)
        }
    }

    inner class NodeVisitContext(
        override val node: Node,
    ) : NodeHandler.NodeContext<Node>, ParseEnvironment by parseContext {

        override val editor: NodeHandler.TextEditor
            get() = this@RichTextRenderer.editor

        override val visitor: NodeVisitor
            get() = this@RichTextRenderer
    }
}
