/*
 * Loads and changes the comments of a panel.
 */
package com.bytedance.ee.bear.middleground.comment.export

interface CommentPresenter {
    fun loadComments(token: String)
}
