/*
 * A user mentioned in a comment.
 */
package com.bytedance.ee.bear.middleground.comment.export.bean

data class UserInfo(val userId: String, val name: String?)
