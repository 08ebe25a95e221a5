/*
 * Renders a markdown node tree into styled text with a handler registered for each node class, and
 * checks where block markers and vertical space land. The second test checks two things:
 * RichTextEditor skips a node span whose range a link crosses, and the builder's subSequence clips
 * a link to the slice.
 */
package com.ss.android.lark.wellaren

import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import app.wellaren.factory.BuildNodeProvider
import app.wellaren.factory.ParseProvider
import com.ss.android.lark.wellaren.base.parse.NodeHandler
import com.ss.android.lark.wellaren.base.parse.SpanSetter
import com.ss.android.lark.wellaren.impl.parse.DefaultSpanHandle
import com.ss.android.lark.wellaren.impl.parse.RichTextEditor
import com.ss.android.lark.wellaren.impl.parse.SpanTextBuilder
import markdown.Node
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import spans.BlockMarkerSpan
import spans.VerticalSpaceSpan

@RunWith(RobolectricTestRunner::class)
class MarkdownRenderTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun rendersANodeTreeIntoStyledText() {
        val nodes = BuildNodeProvider.create(context)
        val api = ParseProvider.create(context)
            .register(Node.Text::class.java, NodeHandler { it.editor.append(it.node.literal) })
            .register(Node.Block::class.java, NodeHandler {
                it.visitor.visitChildren(it.node)
                it.editor.appendVerticalSpace(8)
            })
            .create()

        val text = api.render(nodes.block(nodes.text("ab")))

        assertEquals("ab\n\u200B\n", text.toString())
        val blocks = text.getSpans(0, text.length, BlockMarkerSpan::class.java).map { text.getSpanStart(it) to text.getSpanEnd(it) }
        // Block markers cover the text and both newlines but not the zero-width space, which
        // carries the VerticalSpaceSpan instead.
        assertEquals(setOf(0 to 2, 2 to 3, 4 to 5), blocks.toSet())
        val space = text.getSpans(0, text.length, VerticalSpaceSpan::class.java).single()
        assertEquals(3 to 4, text.getSpanStart(space) to text.getSpanEnd(space))
    }

    @Test
    fun nodeSpanIsSkippedOnlyWhenALinkCrossesTheRange() {
        val builder = SpanTextBuilder(DefaultSpanHandle())
        val setter = object : SpanSetter {
            override fun setSpan(builder: SpanTextBuilder, span: Any, start: Int, end: Int, flag: Int) = builder.setSpan(span, start, end, flag)
            // Every node span becomes StyleSpan(1), which is Typeface.BOLD. setNodeSpanAlways goes
            // through the same method, so only the editor decides whether a span is placed.
            override fun setNodeSpan(builder: SpanTextBuilder, node: Node, start: Int, end: Int, flag: Int) = builder.setSpan(StyleSpan(1), start, end, flag)
            override fun setNodeSpanAlways(builder: SpanTextBuilder, node: Node, start: Int, end: Int, flag: Int) = setNodeSpan(builder, node, start, end, flag)
        }
        val editor = RichTextEditor(builder, setter)
        editor.appendText("0123456789")
        editor.setSpan(object : ClickableSpan() { override fun onClick(widget: View) {} }, 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        editor.setNodeSpan(Node.Block(), 0, 6, 0) // link inside: kept
        // The link spans 2 to 4, and this range starts at 3, inside the link, and ends past it.
        // The editor drops the span, so one StyleSpan remains.
        editor.setNodeSpan(Node.Block(), 3, 8, 0) // link crosses the start: skipped
        assertEquals(1, editor.spannable.getSpans(0, 10, StyleSpan::class.java).size)

        val slice = builder.subSequence(3, 8) as Spanned
        val link = slice.getSpans(0, slice.length, ClickableSpan::class.java).single()
        // Slicing 3 to 8 clips the link from 2 to 4 down to 3 to 4, which is 0 to 1 in the slice's
        // own indexes.
        assertEquals(0 to 1, slice.getSpanStart(link) to slice.getSpanEnd(link))
    }
}
