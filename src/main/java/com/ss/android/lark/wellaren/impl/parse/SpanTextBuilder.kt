/*
 * Builds text in a plain StringBuilder and keeps spans apart as SpanRecords on a stack, so spans
 * can be placed over any range before any Spannable exists. Appending a Spanned copies its spans,
 * shifted by the current length. getSpansInRange and subSequence read the records back.
 * toSpannable replays every record onto a new SpannableStringBuilder and then covers the whole
 * text with the span handle.
 */
package com.ss.android.lark.wellaren.impl.parse

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.ss.android.lark.wellaren.base.parse.SpanHandle
import java.util.ArrayDeque

class SpanTextBuilder(
    private val spanUpdateHandle: SpanHandle,
) : Appendable, CharSequence {

    /**
     * Marks builders made by toSpannable so copySpans can tell them apart from other Spanned
     * input; get and length only forward to the superclass.
     */
    internal class PlainSpannableBuilder(text: CharSequence) : SpannableStringBuilder(text) {
        fun rawCharAt(index: Int) = super.get(index)
        fun rawLength() = super.length
        override fun get(index: Int) = rawCharAt(index)
        override val length: Int
            get() = rawLength()
    }

    private val buffer: StringBuilder = StringBuilder("")

    /**
     * Offsets index into buffer, with the same start and end meaning as in Spanned.
     */
    class SpanRecord(
        val span: Any,
        var start: Int,
        var end: Int,
        val flags: Int,
    )

    /**
     * push adds at the head, so plain iteration goes newest first and descendingIterator goes
     * oldest first.
     */
    private val spanStack = ArrayDeque<SpanRecord>(8)

    /**
     * index is the buffer length before the text is added. For example, a span at 0..3 in text
     * appended when the length is 10 is recorded at 10..13.
     */
    private fun copySpans(index: Int, cs: CharSequence?) {
        if (cs is Spanned) {
            // Spans of a builder made by toSpannable are pushed back in reverse so the stack keeps their order.
            val reversed = cs is PlainSpannableBuilder
            val length = cs.length
            val spans = cs.getSpans(0, length, Any::class.java) ?: return
            if (reversed) {
                for (i in spans.lastIndex downTo 0) {
                    val span = spans[i]
                    setSpan(
                        span,
                        cs.getSpanStart(span) + index,
                        cs.getSpanEnd(span) + index,
                        cs.getSpanFlags(span),
                    )
                }
            } else {
                for (span in spans) {
                    setSpan(
                        span,
                        cs.getSpanStart(span) + index,
                        cs.getSpanEnd(span) + index,
                        cs.getSpanFlags(span),
                    )
                }
            }
        }
    }

    override fun append(c: Char): SpanTextBuilder {
        buffer.append(c)
        return this
    }

    override fun append(csq: CharSequence?): SpanTextBuilder {
        // The spans are copied before the text is added, while length still gives the insertion
        // offset; a null csq copies no spans, and StringBuilder appends the characters "null".
        copySpans(length, csq)
        buffer.append(csq)
        return this
    }

    override fun append(csq: CharSequence?, start: Int, end: Int): SpanTextBuilder {
        // Only the chosen slice is taken, so any spans copied come from the subsequence, based at
        // zero and then shifted by the current length.
        val cs = csq?.subSequence(start, end)
        copySpans(length, cs)
        buffer.append(cs)
        return this
    }

    override fun get(index: Int): Char {
        return rawCharAt(index)
    }

    fun rawCharAt(index: Int): Char {
        return buffer[index]
    }

    fun rawLength(): Int {
        return buffer.length
    }

    /**
     * Gives an empty list for an invalid range and every record for the full range. Otherwise it
     * gives the records, oldest first, that start within start..end, end within start+1..end, or
     * enclose the range. For the range 5..8, a record at 8..12 matches by its start, 2..6 by its
     * end, and 1..10 because it encloses the range.
     */
    fun getSpansInRange(start: Int, end: Int): List<SpanRecord> {
        if (start < 0 || start > end || end > length) {
            return emptyList()
        }
        if (start == 0 && length == end) {
            return spanStack.reversed()
        }
        val result = mutableListOf<SpanRecord>()
        for (record in spanStack.descendingIterator()) {
            when {
                start <= record.start && record.start <= end -> result.add(record)
                start + 1 <= record.end && record.end <= end -> result.add(record)
                record.start < start && record.end > end -> result.add(record)
            }
        }
        return result
    }

    /**
     * Records are applied newest first. The span handle goes on last, INCLUSIVE_INCLUSIVE over the
     * full text, so it grows with later edits to the returned builder.
     */
    fun toSpannable(): SpannableStringBuilder {
        val builder = PlainSpannableBuilder(buffer)
        for (record in spanStack) {
            builder.setSpan(record.span, record.start, record.end, record.flags)
        }
        builder.setSpan(
            spanUpdateHandle,
            0,
            builder.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE,
        )
        return builder
    }

    fun substringRange(start: Int, end: Int): String {
        return buffer.substring(start, end)
    }

    override val length: Int
        get() = rawLength()

    fun setSpan(span: Any, start: Int, end: Int, flags: Int) {
        spanStack.push(SpanRecord(span, start, end, flags))
    }

    /**
     * Returns the plain slice when no record matches. Otherwise each span start is moved back by
     * startIndex and clamped at zero, and its end is moved back the same way, clamped to the
     * slice. For example, a record at 6..8 in the slice 5..10 lands at 1..3.
     */
    override fun subSequence(startIndex: Int, end: Int): CharSequence {
        val sequence = buffer.subSequence(startIndex, end)
        val spans = getSpansInRange(startIndex, end)
        if (spans.isEmpty()) return sequence
        return SpannableStringBuilder(sequence).also {
            val length = it.length
            for (span in spans) {
                val spanStart = (span.start - startIndex).coerceAtLeast(0)
                val spanEnd = (span.end - startIndex).coerceAtMost(length)
                it.setSpan(span.span, spanStart, spanEnd, span.flags)
            }
        }
    }

    override fun toString(): String {
        return buffer.toString()
    }

    init {
        copySpans(0, "")
    }
}
