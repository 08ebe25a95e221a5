/*
 * Asks the page to scroll to the anchor of a comment.
 */
package com.bytedance.ee.bear.middleground.comment.export.bean

data class ScrollCommentBean(val commentId: String, val position: Int)
