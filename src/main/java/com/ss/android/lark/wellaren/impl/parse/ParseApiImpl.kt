/*
 * Renders each tree with a fresh renderer built from the factory's handlers, listeners and span
 * factory.
 */
package com.ss.android.lark.wellaren.impl.parse

import android.content.Context
import android.text.SpannableStringBuilder
import com.ss.android.lark.wellaren.base.parse.NodeHandler
import com.ss.android.lark.wellaren.base.parse.ParseApi
import com.ss.android.lark.wellaren.base.parse.ParseListener
import com.ss.android.lark.wellaren.base.parse.ParseTheme
import com.ss.android.lark.wellaren.base.parse.SpanFactory
import markdown.Node

/**
 * Only ParseFactoryImpl.create builds this. It gets its own copy of the listeners, but the same
 * RichTextRenderer.Builder object that the factory keeps registering handlers into.
 */
class ParseApiImpl private constructor(
    private val context: Context,
    private val builder: RichTextRenderer.Builder,
    private val listeners: List<ParseListener>,
    private val spanFactory: SpanFactory,
) : ParseApi {

    override fun render(node: Node): SpannableStringBuilder {
        // Each render gets a fresh ParseContext with a new ClickRegistry and the default
        // ParseTheme, so click actions from one tree never carry into the next.
        val parseContext = ParseContext(context, spanFactory, ClickRegistry(), ParseTheme(), listeners)
        val renderer = builder.build(parseContext)
        // The tree takes the renderer as its visitor, and the spannable is read only after the
        // whole walk.
        node.accept(renderer)
        return renderer.buildSpannable()
    }

    class ParseFactoryImpl(private val context: Context) : ParseApi.Factory {
        private val builder = RichTextRenderer.Builder()
        private val listeners = mutableListOf<ParseListener>()
        /**
         * This default gives no span, so RootContext skips every node span until spanFactory is
         * called.
         */
        private var spanFactory = SpanFactory { _, _ -> null }

        override fun <T : Node> register(node: Class<T>, nodeHandler: NodeHandler<T>): ParseApi.Factory {
            builder.register(node, nodeHandler)
            return this
        }

        override fun addListener(listener: ParseListener): ParseApi.Factory {
            listeners.add(listener)
            return this
        }

        override fun spanFactory(factory: SpanFactory): ParseApi.Factory {
            spanFactory = factory
            return this
        }

        /**
         * The listeners are copied here, so later addListener calls leave this instance unchanged.
         */
        override fun create(): ParseApi = ParseApiImpl(context, builder, listeners.toList(), spanFactory)
    }
}
