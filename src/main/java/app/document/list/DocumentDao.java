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

    void replaceItems(int type, List<DocMetaInfo> items, List<ListType> listTypes);

    List<WikiSpace> listCachedRoots();

    List<DocItem> listAllFiles();

    /**
     * Takes the same parameters as saveItemsSorted and saveFolderItems, so callers must choose
     * among the three by name, not by signature.
     */
    void saveSortedItems(List<DocMetaInfo> items, List<ListType> listTypes, List<FilterCache> filterCaches, int type, FolderSortStrategy strategy);

    /**
     * Returns a long, as do getItemSize and getItemTime, unlike the int counts returned elsewhere.
     */
    long getItemVersion(DocMetaInfo docMetaInfo, ListType listType);

    int insertFolderRecord(String token, String name, int type);

    void updateSortIndex(String token, int type, int index);

    List<DocItem> listFilesByType(int type);

    void renameItem(String token, String name);

    List<WikiSpace> listTagsByType(int type);

    int deleteByTokens(List<String> tokens);

    void setFlagByToken(String token, boolean flag);

    /**
     * Returns LiveData, so active observers get the value again each time it changes, on the main
     * thread, instead of receiving a single result.
     */
    LiveData<List<DocItem>> observeFiles(boolean flag);

    void updateFileRecord(String token, String value, int type);

    int updateFlag(String token, boolean flag);

    void setDirty(String token, boolean dirty);

    List<String> listTokensByType(int type);

    void updateCount(String token, int count);

    /**
     * The time argument is a long, unlike the int createTime and modifyTime fields of
     * DocumentModel.
     */
    List<String> listTokensSince(long time);

    int insertDocument(String token, String title, String owner, String parentToken, String url, int type, String extension, boolean flag);

    LiveData<List<DocItem>> observeFilesByType(int type);

    DocItem findFileByKey(int type, String key);

    void saveTags(List<WikiSpace> spaces);

    /**
     * The type comes first and the token list second, the same order as countTokensByParent.
     */
    int countTokensByType(int type, List<String> tokens);

    WikiSpace findTagByToken(String token);

    void saveItemsSorted(List<DocMetaInfo> items, List<ListType> listTypes, List<FilterCache> filterCaches, int type, FolderSortStrategy strategy);

    void deleteByToken(String token);

    void updateShareFlag(String token, String value, boolean flag);

    void saveItemsWithFlag(List<DocMetaInfo> items, List<ListType> listTypes, boolean flag);

    /**
     * The current token comes first and the replacement token second; swapping the arguments
     * changes which token is renamed.
     */
    void updateToken(String oldToken, String newToken);

    LiveData<List<DocItem>> observeFilesByParent(int type, String parentToken);

    /**
     * The arguments are the token, then the parent token, then the extra string value, in the same
     * order as listFilesByParent after its type argument.
     */
    int countFilesByParent(String token, String parentToken, String value);

    void setSyncFlag(String token, boolean synced);

    void updateTitle(String token, String title);

    LiveData<List<String>> observeTokensByType(int type);

    void updateSortIndexByToken(String token, int index);

    void replaceItemsInFolder(int type, String folderToken, List<DocMetaInfo> items, List<ListType> listTypes);

    void clearFolder(String folderToken);

    void saveFolderItems(List<DocMetaInfo> items, List<ListType> listTypes, List<FilterCache> filterCaches, int type, FolderSortStrategy strategy);

    int countAll();

    int insertFileRecord(String token, String name, String value, boolean flag);

    LiveData<List<DocItem>> observeAllFiles();

    List<DocItem> listRecentFiles();

    List<DocItem> listFilesByLevel(int level);

    List<FolderItem> listFolderNodes();

    int updateEnabled(String token, boolean enabled);

    void saveItems(List<DocMetaInfo> items, List<ListType> listTypes);

    void saveStrategy(FolderSortStrategy strategy);

    long getItemSize(DocMetaInfo docMetaInfo, ListType listType);

    int countByParentToken(String parentToken);

    LiveData<List<DocItem>> observeFileByToken(String token);

    List<DocItem> listFilesByParent(int type, String parentToken, String value);

    int updateOpenFlag(String token, boolean flag);

    void clearByType(int type);

    int countTokensByParent(int type, List<String> tokens);

    void updateParent(String token, String parentToken);

    DocMetaInfo findItemByToken(String token);

    void saveItemsByLevel(List<DocMetaInfo> items, List<ListType> listTypes, int level);

    int updateDeleteFlag(String token, boolean deleted);

    String getParentToken(String token);

    List<DocumentModel> listDocumentsByStrategy(int type, FolderSortStrategy strategy);

    void updateAvatar(String token, String avatar);

    void setAllSyncFlag(boolean synced);

    String getNameByToken(String token);

    void updateNameByType(int type, String name);

    int insertFolder(String token, String name, String parentToken, String value);

    List<DocItem> listFilesByCount(int count);

    int insertTag(String token, String name, String value);

    long getItemTime(DocMetaInfo docMetaInfo);

    int countByTokenList(List<String> tokens);

    LiveData<List<DocItem>> observeFilesByToken(String token);

    void updateIndex(String token, int index);

    void setHidden(String token, boolean hidden);

    LiveData<List<DocItem>> observeFilesAll();

    int countByType(int type, String token);

    LiveData<List<DocItem>> observeRecentFiles();

    LiveData<List<DocItem>> observeFilesByLevel(int level);
}
