/*
 * Adapts CommentDetailDiffer.compare to the comparator interface of InsertSorted, passing along
 * the direction, key and flag given at construction.
 */
package com.bytedance.ee.bear.middleground.comment.export

import com.bytedance.ee.bear.middleground.comment.export.bean.CommentBean
import com.bytedance.ee.util.ui.InsertSorted

internal class CommentDetailComparator<T>(
    private val descending: Boolean,
    private val key: String,
    private val flag: Boolean
) : InsertSorted.Comparator<T> {
    /**
     * Because of the safe casts, items that are not CommentDetail reach the comparison as null.
     */
    override fun compare(o1: T, o2: T): Any? {
        return CommentDetailDiffer.compare(
            o1 as? CommentBean.CommentDetail,
            o2 as? CommentBean.CommentDetail,
            descending, key, flag)
    }
}
