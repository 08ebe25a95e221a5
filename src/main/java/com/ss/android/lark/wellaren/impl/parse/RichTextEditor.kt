/*
 * Implements the text editor that node handlers write through, on top of a SpanTextBuilder. Every
 * span call goes through a SpanSetter that also receives the builder. append marks the added text
 * with the block start span; appendText adds text with no span. ensureNewline and
 * appendVerticalSpace keep blocks on separate lines, and spannable exports the result.
 */
package com.ss.android.lark.wellaren.impl.parse

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import com.ss.android.lark.wellaren.base.parse.NodeHandler
import com.ss.android.lark.wellaren.base.parse.SpanSetter
import markdown.Node
import spans.BlockMarkerSpan
import spans.SpanConstants
import spans.VerticalSpaceSpan

class RichTextEditor(
    private val builder: SpanTextBuilder,
    private val spanSetter: SpanSetter,
) : NodeHandler.TextEditor {

    /**
     * Each read runs toSpannable again, so it returns a new object every time.
     */
    val spannable: SpannableStringBuilder
        get() = builder.toSpannable()

    override fun substring(start: Int, end: Int): String {
        return builder.substringRange(start, end)
    }

    /**
     * The length is taken before appending, so the span covers exactly the new text: at length 4,
     * appending "ab" marks 4..6.
     */
    override fun append(text: CharSequence): NodeHandler.TextEditor {
        val length = this.length()
        builder.append(text)
        spanSetter.setSpan(builder, SpanConstants.BLOCK_START.span, length, this.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * Empty text gets no newline. Text that ends without a newline gets one through append, so the
     * newline carries the block start span. Text that already ends in a newline gets a second one
     * only when a BlockMarkerSpan record starts exactly at the end, the only records
     * getSpansInRange returns for that empty range.
     */
    override fun ensureNewline(): NodeHandler.TextEditor {
        val length = builder.length
        if (length == 0) return this
        val lastChar = builder.lastOrNull()
        if (lastChar == null || lastChar != '\n') {
            append("\n")
            return this
        }
        val checkPosition = builder.length;
        if (
            builder.getSpansInRange(checkPosition, checkPosition)
                .any {
                    it.span is BlockMarkerSpan
                }
        ) {
            append("\n")
        }
        return this
    }

    /**
     * Checks the records that getSpansInRange selects for a ClickableSpan that crosses one end of
     * the range.
     */
    private fun hasPartialClickableSpan(start: Int, end: Int): Boolean {
        return builder.getSpansInRange(start, end)
            .any { it.span is ClickableSpan && ((it.start < start && it.end > start && it.end < end) || (it.start > start && it.start < end && it.end > end)) }
    }

    /**
     * The node span is skipped entirely in that case; setNodeSpanAlways below has no such check.
     */
    override fun setNodeSpan(node: Node, start: Int, end: Int, flag: Int) {
        if (hasPartialClickableSpan(start, end)) return
        spanSetter.setNodeSpan(builder, node, start, end, flag)
    }

    override fun setNodeSpanAlways(node: Node, start: Int, end: Int, flag: Int) {
        spanSetter.setNodeSpanAlways(builder, node, start, end, flag)
    }

    /**
     * The zero-width space gives the VerticalSpaceSpan one character to cover, and the newlines
     * around it keep it on its own line. It is added with appendText, so it gets no block start
     * span.
     */
    override fun appendVerticalSpace(height: Int): NodeHandler.TextEditor {
        apply {
            ensureNewline()
            val spaceStart = length()
            appendText("\u200B")
            setSpan(
                VerticalSpaceSpan(height),
                spaceStart,
                length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            ensureNewline()
        }
        return this
    }

    override fun appendText(text: CharSequence): RichTextEditor {
        builder.append(text)
        return this
    }

    override fun setSpan(span: Any, start: Int, end: Int, flag: Int) {
        spanSetter.setSpan(builder, span, start, end, flag)
    }

    override fun toString(): String {
        return builder.toString()
    }

    override fun length(): Int {
        return builder.length
    }

    companion object {
    }
}
