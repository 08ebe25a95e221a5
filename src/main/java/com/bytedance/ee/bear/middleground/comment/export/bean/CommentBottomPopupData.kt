/*
 * The actions offered in a comment's bottom popup.
 */
package com.bytedance.ee.bear.middleground.comment.export.bean

data class CommentBottomPopupData(val commentId: String, val actions: List<String>)
