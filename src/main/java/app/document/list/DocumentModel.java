package app.document.list;

import com.bytedance.ee.bear.NodeType;
import com.bytedance.ee.bear.list.dto.Document;
import guard.CollectionGuard;
import com.larksuite.framework.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class DocumentModel
{
    private String path;

    private String cacheKey;

    private int fileSize;

    private String sourceToken;

    private int createTime;

    private int listIndex;

    private int ownerType;

    private String templateToken;

    private boolean group;

    private String iconCode;

    private String folderName;

    private boolean favorite;

    private String mimeType;

    private String rootToken;

    private int level;

    private String parentName;

    private String shortName;

    private int rank;

    private boolean selected;

    private int modifyTime;

    private String lastEditor;

    private int viewCount;

    private String folderToken;

    private int position;

    /**
     * Copied to the Document only for nodes that are not shortcuts; a shortcut's Document keeps
     * whatever recent value a new Document starts with.
     */
    private boolean recent;

    private int sortIndex;

    private int itemOrder;

    private int childCount;

    private String sortKey;

    private int revision;

    private boolean expanded;

    private String token;

    private String cacheTag;

    private String webUrl;

    private String createUser;

    private String versionCode;

    private String title;

    private String description;

    private String editor;

    private String extension;

    /**
     * Ordinary nodes copy this to both the owner name and the owner display name of the Document;
     * shortcut nodes replace both.
     */
    private String ownerName;

    private boolean shared;

    private String fileName;

    private String ownerId;

    private String subtitle;

    private String updateTime;

    private String mainTitle;

    private String summary;

    private String sourceName;

    private boolean deleted;

    private String appName;

    private boolean read;

    private boolean encrypted;

    private int nodeType;

    private boolean hidden;

    private String coverUrl;

    private boolean template;

    /**
     * For shortcut nodes this, not ownerName, becomes the Document's owner name.
     */
    private String displayName;

    private String linkUrl;

    /**
     * For shortcut nodes this becomes the Document's owner display name, replacing the ownerName
     * copy made earlier.
     */
    private String ownerAvatar;

    private String avatarUrl;

    private int subType;

    private String userName;

    private String parentToken;

    private int openCount;

    private boolean offline;

    private boolean starred;

    private String thumbnail;

    private boolean synced;

    private String sharePath;

    private boolean locked;

    private String shareUrl;

    private String iconUrl;

    private String previewUrl;

    private boolean commented;

    private boolean pinned;

    private String creator;

    private int depth;

    private String lastModifiedAt;

    /**
     * Copied after the node-type branch, so every Document receives it whatever the node type.
     */
    private String remark;

    private String groupName;

    /**
     * For shortcut nodes this replaces lastModifiedAt as the Document's last-modified value.
     */
    private String lastModifier;

    /**
     * Starts as an empty string rather than null, so getBelongFolder and the Document copy see ""
     * until a value is set; most other reference fields start null.
     */
    private String belongFolder = "";

    /**
     * Also defaults to "", so a model converted without a thumbnail URL passes "" rather than null
     * to the Document.
     */
    private String thumbnailUrl = "";

    public int getNodeType() {
        return this.nodeType;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getToken() {
        return this.token;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }

    public String getOwnerId() {
        return this.ownerId;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getViewCount() {
        return this.viewCount;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public void setParentToken(String parentToken) {
        this.parentToken = parentToken;
    }

    public int getCreateTime() {
        return this.createTime;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getLastEditor() {
        return this.lastEditor;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setOwnerAvatar(String ownerAvatar) {
        this.ownerAvatar = ownerAvatar;
    }

    public int getModifyTime() {
        return this.modifyTime;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getTemplateToken() { 
        return this.templateToken;
    }

    public int getPosition() {
        return this.position;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSourceToken(String sourceToken) {
        this.sourceToken = sourceToken;
    }

    public String getFolderToken() {
        return this.folderToken;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    } 

    public String getShareUrl() {
        return this.shareUrl;
    } 

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }

    public String getSharePath() {
        return this.sharePath;
    } 

    public void setRootToken(String rootToken) {
        this.rootToken = rootToken;
    }

    public void setLastModifier(String lastModifier) {
        this.lastModifier = lastModifier;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public void setLevel(int level) {
        this.level = level;
    } 

    public void setRead(boolean read) {
        this.read = read;
    }

    public int getOwnerType() {
        return this.ownerType;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    } 

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    } 

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSubType() {
        return this.subType;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getParentToken() {
        return this.parentToken;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }


    public String getDisplayName() {
        return this.displayName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setItemOrder(int itemOrder) {
        this.itemOrder = itemOrder;
    }

    public String getOwnerAvatar() {
        return this.ownerAvatar;
    }

    public void setBelongFolder(String belongFolder) {
        this.belongFolder = belongFolder;
    } 

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    } 

    public void setTemplateToken(String templateToken) {
        this.templateToken = templateToken;
    } 

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    } 

    public void setTemplate(boolean template) {
        this.template = template;
    } 

    public String getSourceToken() {
        return this.sourceToken;
    } 

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    } 

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    } 

    public String getCacheKey() {
        return this.cacheKey;
    } 

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    } 

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    } 

    public int getListIndex() {
        return this.listIndex;
    } 

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    } 

    public void setPath(String path) {
        this.path = path;
    }

    public String getLastModifier() {
        return this.lastModifier;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    } 

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    } 

    public String getFolderName() {
        return this.folderName;
    }

    public void setIconCode(String iconCode) {
        this.iconCode = iconCode;
    } 

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    } 

    public String getDescription() {
        return this.description;
    } 

    public void setOpenCount(int openCount) {
        this.openCount = openCount;
    } 

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    } 

    public String getPreviewUrl() {
        return this.previewUrl;
    } 

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    } 

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    } 

    public String getIconUrl() {
        return this.iconUrl;
    } 

    public void setUserName(String userName) {
        this.userName = userName;
    } 

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    } 

    public int getSortIndex() {
        return this.sortIndex;
    } 

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    } 

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSummary() {
        return this.summary;
    } 

    public String getMimeType() {
        return this.mimeType;
    } 

    public void setRevision(int revision) {
        this.revision = revision;
    } 

    public void setCommented(boolean commented) {
        this.commented = commented;
    } 

    public String getExtension() {
        return this.extension;
    } 

    public String getPath() {
        return this.path;
    } 

    public void setDepth(int depth) {
        this.depth = depth;
    } 

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    } 

    public String getShortName() {
        return this.shortName;
    } 

    public String getGroupName() {
        return this.groupName;
    } 

    public void setLastModifiedAt(String lastModifiedAt) {
        this.lastModifiedAt = lastModifiedAt;
    } 

    public void setRemark(String remark) {
        this.remark = remark;
    } 

    public String getEditor() {
        return this.editor;
    } 

    public int getFileSize() {
        return this.fileSize;
    } 

    public void setCacheTag(String cacheTag) {
        this.cacheTag = cacheTag;
    } 

    public String getCreator() {
        return this.creator;
    } 

    public String getUpdateTime() {
        return this.updateTime;
    } 

    public void setSelected(boolean selected) {
        this.selected = selected;
    } 

    public String getOwnerName() {
        return this.ownerName;
    } 

    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    } 

    public void setShared(boolean shared) {
        this.shared = shared;
    } 

    public int getRank() {
        return this.rank;
    } 

    public String getCreateUser() {
        return this.createUser;
    } 

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    } 

    public String getParentName() {
        return this.parentName;
    } 

    public String getSourceName() {
        return this.sourceName;
    } 

    public void setToken(String token) {
        this.token = token;
    } 

    public String getRootToken() {
        return this.rootToken;
    } 

    public String getVersionCode() {
        return this.versionCode;
    } 

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    } 

    public int getLevel() {
        return this.level;
    } 

    public String getRemark() {
        return this.remark;
    } 

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    } 

    public String getMainTitle() {
        return this.mainTitle;
    } 

    public boolean isStarred() {
        return this.starred;
    } 

    public void setTitle(String title) {
        this.title = title;
    } 

    public String getSubtitle() {
        return this.subtitle;
    } 

    public boolean isLocked() {
        return this.locked;
    } 

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    } 

    public String getWebUrl() {
        return this.webUrl;
    } 

    public boolean isDeleted() {
        return this.deleted;
    } 

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    } 

    public String getAppName() {
        return this.appName;
    } 

    public boolean isPinned() {
        return this.pinned;
    } 

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    } 

    /**
     * Returns "" rather than null when no folder was ever set, because of the field's initial
     * value.
     */
    public String getBelongFolder() {
        return this.belongFolder;
    } 

    public boolean isShared() {
        return this.shared;
    }

    public void setLastEditor(String lastEditor) {
        this.lastEditor = lastEditor;
    }

    public boolean isFavorite() {
        return this.favorite;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public void setModifyTime(int modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getIconCode() {
        return this.iconCode;
    }

    public boolean isRecent() {
        return this.recent;
    }

    public void setRecent(boolean recent) {
        this.recent = recent;
    }

    public int getOpenCount() {
        return this.openCount;
    }

    public boolean isOffline() {
        return this.offline;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public boolean isSynced() {
        return this.synced;
    }

    public void setFolderToken(String folderToken) {
        this.folderToken = folderToken;
    }

    public String getUserName() {
        return this.userName;
    }

    public boolean isRead() {
        return this.read;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public boolean isEncrypted() {
        return this.encrypted;
    }

    public void setSharePath(String sharePath) {
        this.sharePath = sharePath;
    }

    public String getLastModifiedAt() {
        return this.lastModifiedAt;
    }

    public boolean isTemplate() {
        return this.template;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public String getCacheTag() {
        return this.cacheTag;
    }

    public boolean isCommented() {
        return this.commented;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    /**
     * Runs CollectionGuard.beforeAdd on the target list before appending, then returns the result
     * of ArrayList.add, which is always true. The raw types let it take any ArrayList and item.
     */
    public static boolean addToList(ArrayList list, Object item) {
        CollectionGuard.beforeAdd(list, null);
        return list.add(item);
    }

    /**
     * Builds a new Document from src in three steps: copy the common fields, then add or overwrite
     * shortcut-specific fields for shortcut nodes, then copy remark for all. src must not be null,
     * and its createUser must parse as an int. Example: a shortcut whose cacheTag is "a" and
     * coverUrl is "b" yields a Document whose cacheTag is "b".
     */
    public static Document toDocument(DocumentModel src) {
        Document document = new Document();
        document.setToken(src.getToken());
        document.setCacheTag(src.getCacheTag());
        // Integer.parseInt accepts only an optional sign and decimal digits: "42" gives 42, while
        // "", null or "4.2" throw NumberFormatException and abort the whole conversion.
        document.setCreateUser(Integer.parseInt(src.getCreateUser()));
        document.setTitle(src.getTitle());
        document.setEditor(src.getEditor());
        document.setOwnerName(src.getOwnerName());
        // The same owner name fills both the name and the display name here; the shortcut branch
        // later replaces both.
        document.setOwnerDisplayName(src.getOwnerName());
        document.setSubtitle(src.getSubtitle());
        document.setMainTitle(src.getMainTitle());
        document.setSourceName(src.getSourceName());
        document.setAppName(src.getAppName());
        document.setEncrypted(src.isEncrypted());
        document.setHidden(src.isHidden());
        document.setTemplate(src.isTemplate());
        document.setOwnerId(src.getOwnerId());
        document.setLinkUrl(src.getLinkUrl());
        document.setAvatarUrl(src.getAvatarUrl());
        document.setUserName(src.getUserName());
        document.setOpenCount(src.getOpenCount());
        document.setStarred(src.isStarred());
        document.setSynced(src.isSynced());
        document.setLocked(src.isLocked());
        document.setFavorite(src.isFavorite());
        document.setIconUrl(src.getIconUrl());
        document.setCommented(src.isCommented());
        document.setCreator(src.getCreator());
        document.setUpdateTime(src.getUpdateTime());
        document.setSummary(src.getSummary());
        document.setLastModifiedAt(src.getLastModifiedAt());
        document.setGroupName(src.getGroupName());
        document.setPath(src.getPath());
        document.setFileSize(src.getFileSize());
        document.setCreateTime(src.getCreateTime());
        document.setOwnerType(src.getOwnerType());
        document.setFolderName(src.getFolderName());
        // These three values go into the object returned by getPathInfo on the new Document, so
        // that call must return a non-null object.
        document.getPathInfo().setRootToken(src.getRootToken());
        document.getPathInfo().setLevel(src.getLevel());
        document.getPathInfo().setParentName(src.getParentName());
        // The Document receives the IconFeatures derived from rank, not the rank itself.
        document.setIconFeatures(IconFeatures.fromRank(src.getRank()));
        document.setIconCode(src.getIconCode());
        document.setThumbnailUrl(src.getThumbnailUrl());
        document.setWebUrl(src.getWebUrl());
        document.setVersionCode(src.getVersionCode());
        document.setDescription(src.getDescription());
        document.setBelongFolder(src.getBelongFolder());
        document.setExtension(src.getExtension());
        document.setShared(src.isShared());
        document.setDeleted(src.isDeleted());
        document.setRead(src.isRead());
        document.setMimeType(src.getMimeType());
        document.setShortName(src.getShortName());
        document.setModifyTime(src.getModifyTime());
        document.setLastEditor(src.getLastEditor());
        document.setViewCount(src.getViewCount());
        document.setNodeType(src.getNodeType());
        document.setOffline(src.isOffline());
        document.setFolderToken(src.getFolderToken());
        document.setPosition(src.getPosition());
        document.setPinned(src.isPinned());
        document.setThumbnail(src.getThumbnail());
        document.setPreviewUrl(src.getPreviewUrl());
        document.setShareUrl(src.getShareUrl());
        document.setSharePath(src.getSharePath());
        document.setSortIndex(src.getSortIndex());
        // Shortcut nodes overwrite several of the fields set above with their own values
        if (NodeType.isShortcut(src.getNodeType())) {
            // These setters must stay after the common copy above. If they were moved earlier, the
            // common copy would overwrite the shortcut values.
            document.setCacheTag(src.getCoverUrl());
            document.setOwnerName(src.getDisplayName());
            document.setOwnerDisplayName(src.getDisplayName());
            // subType and parentToken are set only here, so Documents for other node types get
            // neither from this method.
            document.setSubType(src.getSubType());
            document.setParentToken(src.getParentToken());
            document.setLastModifiedAt(src.getLastModifier());
            document.setMimeType(src.getTemplateToken());
            document.setGroupName(src.getCacheKey());
            document.setPath(src.getSourceToken());
        } else {
            // Only non-shortcut nodes pass recent through to the Document.
            document.setRecent(src.isRecent());
        }
        // Runs after the branch, so remark is set for every node type.
        document.setRemark(src.getRemark());
        return document;
    }

    /**
     * Returns a new list holding one Document per model, in input order. Input that
     * CollectionUtils.isEmpty reports as empty yields a fresh empty list, never null. If any model
     * fails conversion, the exception propagates and no list is returned.
     */
    public static ArrayList<Document> toDocumentList(List<DocumentModel> src) {
        ArrayList<Document> dst = new ArrayList<>();
        if (CollectionUtils.isEmpty(src)) {
            return dst;
        }
        for (DocumentModel doc : src) {
            // Each Document is appended through addToList, so the CollectionGuard check runs
            // before every insertion.
            addToList(dst, toDocument(doc));
        }
        return dst;
    }
}
