/*
 * Orders comment replies by create time (or update time for key "update_time"), oldest first
 * unless descending; a missing reply goes first when nullsFirst, else last.
 */
package com.bytedance.ee.bear.middleground.comment.export

import com.bytedance.ee.bear.middleground.comment.export.bean.CommentBean

object CommentDetailDiffer {
    fun compare(a: CommentBean.CommentDetail?, b: CommentBean.CommentDetail?, descending: Boolean, key: String, nullsFirst: Boolean): Int {
        if (a == null || b == null) {
            if (a == b) return 0
            return if ((a == null) == nullsFirst) -1 else 1
        }
        val order = if (key == "update_time") a.updateTime.compareTo(b.updateTime) else a.createTime.compareTo(b.createTime)
        return if (descending) -order else order
    }
}
