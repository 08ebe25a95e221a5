/*
 * The reader's permissions in a shared folder; owners and managers may manage its permission meta.
 */
package com.bytedance.ee.bear.middleground_permission_export.model.folder

class ShareFolderUserPermission(private val canManage: Boolean, val reportJson: String?) {
    fun canManagePermissionMeta(isOwner: Boolean): Boolean = isOwner || canManage
}
