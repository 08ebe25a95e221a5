/*
 * How the owner's identity is shown on comments.
 */
package com.bytedance.ee.bear.middleground.comment.export.bean

data class OwnerInfoBean(val ownerId: String, val showOwnerTag: Boolean)
