/*
 * Lets a page intercept a comment action before the panel runs it.
 */
package com.bytedance.ee.bear.middleground.comment.export

interface CommentInterceptor {
    fun intercept(action: Action, commentId: String): Boolean
}
