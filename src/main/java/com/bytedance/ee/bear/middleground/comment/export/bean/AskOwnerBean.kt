/*
 * A request to the document owner for permission to comment.
 */
package com.bytedance.ee.bear.middleground.comment.export.bean

data class AskOwnerBean(val token: String, val message: String?)
