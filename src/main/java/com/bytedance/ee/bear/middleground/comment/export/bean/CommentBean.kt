/*
 * A comment thread: its id and replies (CommentDetail), each with its images.
 */
package com.bytedance.ee.bear.middleground.comment.export.bean

data class CommentBean(val commentId: String, val details: List<CommentDetail> = emptyList()) {
    data class CommentDetail(val replyId: String, val createTime: Long, val updateTime: Long = createTime, val extra: ExtraEntity? = null) {
        data class ExtraEntity(val images: List<CommentImageEntity> = emptyList()) {
            data class CommentImageEntity(val src: String, val token: String?)
        }
    }
}
