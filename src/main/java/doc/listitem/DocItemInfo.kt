/*
 * What a document list row tells about its document: identity, owner and creator, type, state
 * flags (shortcut, pinned, starred, offline, secret-file rights) and permissions.
 */
package doc.listitem

import com.bytedance.ee.bear.docupgrade.DocUpgradeInfo
import com.bytedance.ee.bear.middleground_permission_export.model.doc.DocPermission

/**
 * Rows are read through getters. Only the shortcut flag and token, subscription, comment
 * subscription, manual offline and template type can be changed through this interface.
 */
interface DocItemInfo {
    fun isShortcut(): Boolean
    fun setShortcut(isShortcut: Boolean)
    /**
     * The shortcut token may be null, as its return type allows.
     */
    fun getShortcutToken(): String?
    fun setShortcutToken(shortcutToken: String?)
    fun getDocType(): Int
    fun getDefaultPermission(): DocPermission
    fun canOperateEntity(): Boolean
    fun isHidden(): Boolean
    fun isTemplate(): Boolean
    /**
     * Unlike getOwnerType, which always yields an Int, this returns a nullable Int, so an absent
     * owner type can be told apart from any number.
     */
    fun getOwnerTypeInteger(): Int?
    fun isSubscribed(): Boolean
    fun isMuted(): Boolean
    fun getReportJson(): String?
    fun isLocalOnly(): Boolean
    fun isSecretFileEdit(): Boolean
    fun isSecretFileCopy(): Boolean
    /**
     * The creation time is returned as a String, not a numeric timestamp.
     */
    fun getCreateTime(): String
    fun getRemark(): String
    fun isLinked(): Boolean
    fun isInTrash(): Boolean
    fun getContainerUrl(): String
    fun getAppId(): String
    fun getSpaceId(): String
    /**
     * The upgrade information may be null, so callers handle its absence.
     */
    fun getUpgradeInfo(): DocUpgradeInfo?
    fun canManageMeta(): Boolean
    fun getCreatorName(): String
    fun getSubtitle(): String
    fun setSubscribed(isSubscribe: Boolean)
    fun setCommentSubscribed(isSubscribeComment: Boolean)
    fun isExternal(): Boolean
    fun isSecretFileView(): Boolean
    fun getOwnerType(): Int
    fun getType(): Int
    fun getToken(): String
    fun getTitle(): String
    fun getUrl(): String
    /**
     * Flags map names to Booleans, and a name absent from the map yields null on lookup, not
     * false.
     */
    fun getFlags(): Map<String, Boolean>
    fun isSharedExternally(): Boolean
    fun isFavorite(): Boolean
    fun isSecretFileExport(): Boolean
    fun isSynced(): Boolean
    fun isManualOffline(): Boolean
    fun setManualOffline(isManualOffline: Boolean)
    fun getOwnerUid(): String
    fun getCreatorUid(): String
    fun getCreatorTenantId(): String
    fun isOwner(): Boolean
    fun isStarred(): Boolean
    fun isPinned(): Boolean
    fun isShareFolder(): Boolean
    fun setTemplateType(templateType: Int)
    fun getSortIndex(): Int
    fun getParentToken(): String?
}
