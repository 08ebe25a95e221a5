/*
 * Models one document row in a list as a DocItemInfo. Identity, ownership, pin, star and
 * share-folder values are fixed at construction. Shortcut state, the deleted flag and the
 * share-folder permission are assigned later through setters or public vars. canManageMeta and
 * getReportJson read userPermission, so their results change once it is set. Most other interface
 * queries return fixed values (false, empty string, -1 or null), and some setters ignore their
 * argument.
 */
package doc.listitem

import com.bytedance.ee.bear.docupgrade.DocUpgradeInfo
import com.bytedance.ee.bear.list.dto.FolderVersion
import com.bytedance.ee.bear.middleground_permission_export.model.doc.DocPermission
import com.bytedance.ee.bear.middleground_permission_export.model.doc.IDocUserPermission
import com.bytedance.ee.bear.middleground_permission_export.model.folder.ShareFolderUserPermission

/**
 * Every parameter has a default, so DocListItem() gives type 0, empty strings, a null parentToken,
 * all flags false and a default FolderVersion.
 */
class DocListItem(private val type: Int = 0, //doc type
                  private val url: String = "",
                  private val token: String = "", //doc object token
                  private val title: String = "",
                  private val ownerUid: String = "",
                  private val creatorUid: String = "",
                  private val creatorName: String = "",
                  private val creatorTenantId: String = "",
                  private val createTime: String = "",
                  private val spaceId: String = "",
                  private val parentToken: String? = null,
                  private var owner: Boolean = false,
                  private val pinned: Boolean = false,
                  private val starred: Boolean = false,
                  val version: FolderVersion = FolderVersion(),
                  private val shareFolder: Boolean = false) : DocItemInfo {

    /**
     * shortcut and shortcutToken are set independently, so one can be set without the other.
     */
    private var shortcut: Boolean = false

    var deleted: Boolean = false

    private var shortcutToken: String? = null

    /**
     * Stays null until a caller assigns it. While it is null, getReportJson returns null and
     * canManageMeta depends on owner alone.
     */
    var userPermission: ShareFolderUserPermission? = null

    private var shortcutPermission: IDocUserPermission? = null

    fun getShortcutPermission(): IDocUserPermission? = shortcutPermission

    /**
     * Only non-null values can be set, but the getter returns null until this is first called, so
     * readers must still handle null.
     */
    fun setShortcutPermission(shortcutPermission: IDocUserPermission) {
        this.shortcutPermission = shortcutPermission
    }

    override fun isShortcut(): Boolean = shortcut

    override fun setShortcut(isShortcut: Boolean) {
        shortcut = isShortcut
    }

    override fun getShortcutToken(): String? = shortcutToken

    override fun setShortcutToken(shortcutToken: String?) {
        this.shortcutToken = shortcutToken
    }

    override fun getDocType(): Int = type

    override fun getDefaultPermission(): DocPermission {
        return DocPermission()
    }

    /**
     * Depends only on owner; a share-folder userPermission never grants this.
     */
    override fun canOperateEntity(): Boolean = owner

    override fun isHidden(): Boolean = false

    override fun isTemplate(): Boolean = false

    /**
     * Reads the same version.ownerType field as getOwnerType, so the nullable and non-null forms
     * always agree.
     */
    override fun getOwnerTypeInteger(): Int? = version.ownerType

    override fun isSubscribed(): Boolean = false

    override fun isMuted(): Boolean = false

    override fun getReportJson(): String? {
        return userPermission?.reportJson
    }

    override fun isLocalOnly(): Boolean = false

    override fun isSecretFileEdit(): Boolean = false

    override fun isSecretFileCopy(): Boolean = false

    override fun getCreateTime(): String = createTime

    override fun getRemark(): String = ""

    override fun isLinked(): Boolean = false

    override fun isInTrash(): Boolean = false

    /**
     * The container URL is this item's own url, not a parent's.
     */
    override fun getContainerUrl(): String = getUrl()

    override fun getAppId(): String = ""

    override fun getSpaceId(): String = spaceId

    override fun getUpgradeInfo(): DocUpgradeInfo? = null

    /**
     * Owner short-circuits, so userPermission is not consulted for owners. For example, owner
     * false with userPermission null gives null == true, which is false; owner false with a
     * permission that allows it gives true.
     */
    override fun canManageMeta(): Boolean {
        return owner || userPermission?.canManagePermissionMeta(owner) == true
    }

    override fun getCreatorName(): String = creatorName

    override fun getSubtitle(): String = ""

    override fun setSubscribed(isSubscribe: Boolean) {
        //no op
    }

    override fun setCommentSubscribed(isSubscribeComment: Boolean) {
        //no op
    }

    override fun isExternal(): Boolean = false

    override fun isSecretFileView(): Boolean = false

    override fun getOwnerType(): Int = version.ownerType

    override fun getType(): Int = type

    override fun getToken(): String = token

    override fun getTitle(): String = title

    override fun getUrl(): String = url

    override fun getFlags(): Map<String, Boolean> = emptyMap()

    override fun isSharedExternally(): Boolean = false

    override fun isFavorite(): Boolean = false

    override fun isSecretFileExport(): Boolean = false

    override fun isSynced(): Boolean = false

    override fun isManualOffline(): Boolean = false

    override fun setManualOffline(isManualOffline: Boolean) {
    }

    override fun getOwnerUid(): String = ownerUid

    override fun getCreatorUid(): String = creatorUid

    override fun getCreatorTenantId(): String = creatorTenantId


    override fun isOwner(): Boolean = owner

    override fun isStarred(): Boolean = starred

    override fun isPinned(): Boolean = pinned

    override fun isShareFolder(): Boolean = shareFolder

    override fun setTemplateType(templateType: Int) {

    }

    /**
     * Every item reports -1, so ordering by sort index cannot tell these items apart.
     */
    override fun getSortIndex(): Int = -1

    override fun getParentToken(): String? = parentToken
}
