/*
 * What the comment input opens for: a new comment or a reply to one.
 */
package com.bytedance.ee.bear.middleground.comment.export.bean

data class CommentInputRequest(val commentId: String?, val replyId: String?, val quote: String?)
