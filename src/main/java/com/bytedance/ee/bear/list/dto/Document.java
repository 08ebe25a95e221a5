/*
 * A document row as the list shows it, filled from a DocumentModel; getPathInfo holds where it
 * sits (root, level, parent).
 */
package com.bytedance.ee.bear.list.dto;

import app.document.list.IconFeatures;

/**
 * A plain mutable bean with no constructor of its own: every field starts at its Java default
 * (null, false or 0) and changes only through its setter, which stores the argument with no check,
 * so null strings and negative ints pass straight through.
 */
public class Document {
    /**
     * Fields, like the accessor pairs below, run in case-sensitive alphabetical order of their
     * names.
     */
    private String appName;
    private String avatarUrl;
    private String belongFolder;
    private String cacheTag;
    private boolean commented;
    /**
     * createTime and modifyTime are ints, while lastModifiedAt and updateTime are Strings, so
     * times come in two forms and a caller has to know which field it reads.
     */
    private int createTime;
    /**
     * createUser is an int, unlike creator, which is a String.
     */
    private int createUser;
    private String creator;
    private boolean deleted;
    private String description;
    private String editor;
    private boolean encrypted;
    private String extension;
    private boolean favorite;
    /**
     * As an int, a size above 2147483647 cannot be held here.
     */
    private int fileSize;
    private String folderName;
    private String folderToken;
    private String groupName;
    private boolean hidden;
    private String iconCode;
    /**
     * The only field of a type from outside this class apart from pathInfo; the setter and getter
     * pass the same object reference.
     */
    private IconFeatures iconFeatures;
    private String iconUrl;
    private String lastEditor;
    private String lastModifiedAt;
    private String linkUrl;
    private boolean locked;
    private String mainTitle;
    private String mimeType;
    private int modifyTime;
    /**
     * Stored as a bare int with no range check.
     */
    private int nodeType;
    private boolean offline;
    /**
     * openCount and viewCount are separate int counters.
     */
    private int openCount;
    private String ownerDisplayName;
    private String ownerId;
    private String ownerName;
    /**
     * Another bare int with no range check, kept apart from the owner's id and names.
     */
    private int ownerType;
    private String parentToken;
    private String path;
    private boolean pinned;
    /**
     * position and sortIndex are two separate ints; neither is derived from the other.
     */
    private int position;
    private String previewUrl;
    private boolean read;
    private boolean recent;
    private String remark;
    private String sharePath;
    private String shareUrl;
    private boolean shared;
    private String shortName;
    private int sortIndex;
    private String sourceName;
    private boolean starred;
    private int subType;
    private String subtitle;
    private String summary;
    private boolean synced;
    private boolean template;
    private String thumbnail;
    private String thumbnailUrl;
    private String title;
    private String token;
    private String updateTime;
    private String userName;
    private String versionCode;
    private int viewCount;
    private String webUrl;
    /**
     * Final and made together with the Document, so getPathInfo never returns null and always
     * hands back this same object; there is no setter to replace it.
     */
    private final PathInfo pathInfo = new PathInfo();

    /**
     * Each setter below replaces its field outright; no setter clears or touches any other field.
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setBelongFolder(String belongFolder) {
        this.belongFolder = belongFolder;
    }

    public String getBelongFolder() {
        return belongFolder;
    }

    public void setCacheTag(String cacheTag) {
        this.cacheTag = cacheTag;
    }

    public String getCacheTag() {
        return cacheTag;
    }

    /**
     * Boolean fields read false until set, and their getters use the is prefix instead of get.
     */
    public void setCommented(boolean commented) {
        this.commented = commented;
    }

    public boolean isCommented() {
        return commented;
    }

    /**
     * Nothing converts between this int time and the String time fields; each is set on its own.
     */
    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public int getCreateUser() {
        return createUser;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreator() {
        return creator;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getEditor() {
        return editor;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getExtension() {
        return extension;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Any int is accepted, negative values included.
     */
    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderToken(String folderToken) {
        this.folderToken = folderToken;
    }

    public String getFolderToken() {
        return folderToken;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setIconCode(String iconCode) {
        this.iconCode = iconCode;
    }

    public String getIconCode() {
        return iconCode;
    }

    /**
     * Stores the reference given, so later changes to that IconFeatures object show through
     * getIconFeatures.
     */
    public void setIconFeatures(IconFeatures iconFeatures) {
        this.iconFeatures = iconFeatures;
    }

    public IconFeatures getIconFeatures() {
        return iconFeatures;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setLastEditor(String lastEditor) {
        this.lastEditor = lastEditor;
    }

    public String getLastEditor() {
        return lastEditor;
    }

    /**
     * Kept as a String, so no parsing or format check happens here.
     */
    public void setLastModifiedAt(String lastModifiedAt) {
        this.lastModifiedAt = lastModifiedAt;
    }

    public String getLastModifiedAt() {
        return lastModifiedAt;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setModifyTime(int modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getModifyTime() {
        return modifyTime;
    }

    /**
     * No check ties this value to any set of known node kinds; any int is kept.
     */
    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public int getNodeType() {
        return nodeType;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOpenCount(int openCount) {
        this.openCount = openCount;
    }

    public int getOpenCount() {
        return openCount;
    }

    public void setOwnerDisplayName(String ownerDisplayName) {
        this.ownerDisplayName = ownerDisplayName;
    }

    public String getOwnerDisplayName() {
        return ownerDisplayName;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }

    public int getOwnerType() {
        return ownerType;
    }

    public void setParentToken(String parentToken) {
        this.parentToken = parentToken;
    }

    public String getParentToken() {
        return parentToken;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean isPinned() {
        return pinned;
    }

    /**
     * Does not reorder anything; it only records the number.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isRead() {
        return read;
    }

    public void setRecent(boolean recent) {
        this.recent = recent;
    }

    public boolean isRecent() {
        return recent;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setSharePath(String sharePath) {
        this.sharePath = sharePath;
    }

    public String getSharePath() {
        return sharePath;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public boolean isShared() {
        return shared;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * Like position, a plain stored int with no effect on other fields.
     */
    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public boolean isStarred() {
        return starred;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setTemplate(boolean template) {
        this.template = template;
    }

    public boolean isTemplate() {
        return template;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The token is stored as given, with no check against folderToken or parentToken.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /**
     * A String time, unlike the int createTime and modifyTime.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionCode() {
        return versionCode;
    }

    /**
     * Any int is kept, negative values included.
     */
    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    /**
     * Returns the live nested object, so changes made through its setters change this Document's
     * path info.
     */
    public PathInfo getPathInfo() {
        return pathInfo;
    }

    /**
     * Static nested, so it holds no reference to its Document; its fields read null, 0 and null
     * until set.
     */
    public static class PathInfo {
        private String rootToken;
        /**
         * An int with no range check; nothing here computes it from the path.
         */
        private int level;
        private String parentName;

        /**
         * Stored as given, with no check against the outer Document's tokens.
         */
        public void setRootToken(String rootToken) {
            this.rootToken = rootToken;
        }

        public String getRootToken() {
            return rootToken;
        }

        /**
         * Any int is kept, negative values included.
         */
        public void setLevel(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }

        /**
         * Stored as given; nothing keeps it in step with folderName.
         */
        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public String getParentName() {
            return parentName;
        }
    }
}
