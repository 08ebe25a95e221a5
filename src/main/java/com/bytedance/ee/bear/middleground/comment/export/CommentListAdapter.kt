/*
 * Shows the comment threads of a panel.
 */
package com.bytedance.ee.bear.middleground.comment.export

interface CommentListAdapter {
    fun setComments(comments: List<com.bytedance.ee.bear.middleground.comment.export.bean.CommentBean>)
}
