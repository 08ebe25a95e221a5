/*
 * Tells whether a user owns the document.
 */
package com.bytedance.ee.bear.middleground.comment.export

fun interface OwnerChecker {
    fun isOwner(userId: String): Boolean
}
