package app.document.list;

import androidx.lifecycle.LiveData;

import com.bytedance.ee.bear.list.cache.FolderSortStrategy;

import java.util.List;

public interface DocumentDao
{
    FolderSortStrategy getStrategyByToken(String token);

    int countByToken(String token);

    int countByTokens(List<String> tokens);

    List<FolderItem> listFolders();

    int countChildren(String token);

    void replaceItems(int type, List<DocumentModel> items, List<FilterEntity> listTypes);

    List<TagModel> listCachedRoots();

    List<DocItem> listAllFiles();

    void clearByPath(int listType, String path);

    /**
     * Returns a long, as do getItemSize and getItemTime, unlike the int counts returned elsewhere.
     */
    long getItemVersion(DocumentModel docMetaInfo, FilterEntity listType);

    int deleteTokensByType(int listType, List<String> objTokenList);

    DocItem findItem(int listType, String objToken);

    List<DocItem> listFilesByType(int type);

    void renameItem(String token, String name);

    List<TagModel> listTagsByType(int type);

    int deleteByTokens(List<String> tokens);

    List<String> listTokensByCacheStatus(int cacheStatus);

    /**
     * Returns LiveData, so active observers get the value again each time it changes, on the main
     * thread, instead of receiving a single result.
     */
    LiveData<List<DocItem>> observeFiles(boolean flag);

    LiveData<List<DocItem>> observeFilesByListType(int listType);

    LiveData<List<DocItem>> observeFilesByPath(String filePath);

    LiveData<List<DocItem>> observeFolderFiles(String path);

    LiveData<List<DocItem>> observeSubordinateFiles(int listType, String subordinateId);

    LiveData<List<String>> observeTokensByCacheStatus(int cacheStatus);

    /**
     * The time argument is a long, unlike the int createTime and modifyTime fields of
     * DocumentModel.
     */
    List<String> listTokensSince(long time);

    int insertDocument(String token, String title, String owner, String parentToken, String url, int type, String extension, boolean flag);

    void renameDocument(String objToken, String newName);

    void renameFolder(String objToken, String newName);

    void saveTags(List<TagModel> spaces);

    /**
     * The type comes first and the token list second, the same order as countTokensByParent.
     */
    int countTokensByType(int type, List<String> tokens);

    TagModel findTagByToken(String token);

    void saveItemsSorted(List<DocumentModel> items, List<FilterEntity> listTypes, List<FilterCache> filterCaches, int type, FolderSortStrategy strategy);

    void deleteByToken(String token);

    void replaceFakeToken(String fakeToken, String objToken, int cacheStatus);

    void saveItemsWithFlag(List<DocumentModel> items, List<FilterEntity> listTypes, boolean flag);

    void saveItemsByType(List<DocumentModel> items, List<FilterEntity> listTypes, int listType);

    void saveMineItems(List<DocumentModel> items, List<FilterEntity> listTypes, List<FilterCache> filterCaches, int type, FolderSortStrategy strategy);

    void setPinned(String objToken, boolean pinned);

    void setSyncFlag(String token, boolean synced);

    void updateTitle(String token, String title);

    void setStar(String objToken, boolean star);

    void updateDownloadStatus(String objToken, int downloadStatus);

    void replaceItemsInFolder(int type, String folderToken, List<DocumentModel> items, List<FilterEntity> listTypes);

    void clearFolder(String folderToken);

    void saveFolderItems(List<DocumentModel> items, List<FilterEntity> listTypes, List<FilterCache> filterCaches, int type, FolderSortStrategy strategy);

    int countAll();

    int insertFileRecord(String token, String name, String value, boolean flag);

    LiveData<List<DocItem>> observeAllFiles();

    List<DocItem> listRecentFiles();

    List<DocItem> listFilesByLevel(int level);

    List<FolderItem> listFolderNodes();

    void updateFilePath(String objToken, String filePath, boolean showExternalHint);

    void saveItems(List<DocumentModel> items, List<FilterEntity> listTypes);

    void saveStrategy(FolderSortStrategy strategy);

    long getItemSize(DocumentModel docMetaInfo, FilterEntity listType);

    int countByParentToken(String parentToken);

    void updateManualOfflineStatus(String objToken, int type, int status);

    List<DocItem> listFilesByParent(int type, String parentToken, String value);

    void updateNameAndIcon(String objToken, String name, String iconInfo, String editTime);

    void clearByType(int type);

    void updateOwnerType(String objToken, int ownerType);

    void updateSecurity(String objToken, String securityName, int securityLevel);

    DocumentModel findItemByToken(String token);

    void updateSize(String objToken, String size);

    int updateDeleteFlag(String token, boolean deleted);

    String getParentToken(String token);

    List<DocumentModel> listDocumentsByStrategy(int type, FolderSortStrategy strategy);

    void updateSpaceStar(String spaceId, boolean star);

    void setAllSyncFlag(boolean synced);

    String getNameByToken(String token);

    int updateStar(String objToken, boolean star);

    void updateStatus(String objToken, int status);

    List<DocItem> listFilesByCount(int count);

    void updateSubscribed(String objToken, boolean subscribed);

    long getItemTime(DocumentModel docMetaInfo);

    int countByTokenList(List<String> tokens);

    void updateTokenByFakeToken(String fakeToken, String objToken, String token);

    void updateTokenExtra(String objToken, String token, String extra);

    void updateVisited(String objToken, boolean visited);

    LiveData<List<DocItem>> observeFilesAll();

    int countByType(int type, String token);

    LiveData<List<DocItem>> observeRecentFiles();

    LiveData<List<DocItem>> observeFilesByLevel(int level);
}
