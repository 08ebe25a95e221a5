/*
 * Tells the page when comments are added or deleted.
 */
package commentcallback

interface CommentCallback {
    fun onCommentAdded(commentId: String)
    fun onCommentDeleted(commentId: String)
}
