/*
 * The permissions a document grants by default: view, edit, comment.
 */
package com.bytedance.ee.bear.middleground_permission_export.model.doc

data class DocPermission(val canView: Boolean = true, val canEdit: Boolean = false, val canComment: Boolean = false)
