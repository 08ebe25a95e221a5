/*
 * What the reader may do with comments.
 */
package com.bytedance.ee.bear.middleground.comment.export

data class Permission(val canComment: Boolean, val canView: Boolean)
