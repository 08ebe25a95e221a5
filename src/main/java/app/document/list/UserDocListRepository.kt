/*
 * Serves the DocumentDao interface by passing each call, with its arguments unchanged, to a
 * DocumentDao taken from an InstanceHolder, and returning that DAO's result. By default the holder
 * is filled at construction with a DAO that ComponentLoader loads for the user scope of the
 * passport's current session. SessionDefaults.defaultSession() stands in when currentSession()
 * returns null. Every forwarding override calls the holder's current DAO. The preparing override
 * loads another DAO for the incoming user's session and puts it into the holder through update.
 */
package app.document.list

import androidx.lifecycle.LiveData

import com.bytedance.ee.bear.list.cache.FolderSortStrategy
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.api.SessionDefaults
import com.ss.android.lark.passportc.convention.InstanceHolder
import com.ss.android.lark.passportc.convention.repository.BaseRepository
import com.ss.android.lark.passportc.internal.PassportAccessor
import loader.ComponentLoader
import passportuser.PassportUser as UserState

/**
 * Forwards every call to the DAO of the current user's session; the held instance
 * is replaced in [preparing] when the user changes.
 */
class UserDocListRepository(
  passport: Passport,
  private val accessor: PassportAccessor,
  private val proxy: InstanceHolder<DocumentDao> = InstanceHolder(
    ComponentLoader.load(accessor.userScope(passport.currentSession() ?: SessionDefaults.defaultSession()),
      DocumentDao::class.java), DocumentDao::class.java)
) :
  BaseRepository(passport), DocumentDao {

  /**
   * Read from the holder on every call, so the DAO put in by preparing is the one used.
   */
  private val delegate get() = proxy.current()

  /**
   * Expression-bodied overrides take their return type from the matching DocumentDao method on
   * delegate, so they follow the interface's signatures without edits here. Null tokens are passed
   * on as they are, and any handling of them belongs to the DAO.
   */
  override fun getStrategyByToken(objToken: String?) = delegate.getStrategyByToken(objToken)

  override fun countByToken(objToken: String?) = delegate.countByToken(objToken)

  /**
   * The list reference is handed over as is, so a null or empty list reaches the DAO unchanged and
   * nothing is filtered or copied here.
   */
  override fun countByTokenList(objTokens: List<String>?) = delegate.countByTokenList(objTokens)

  override fun listFolderNodes() = delegate.listFolderNodes()

  override fun countChildren(objToken: String?) = delegate.countChildren(objToken)

  /**
   * Arguments are forwarded by position in the interface's order. listType comes first here but
   * fourth in saveFolderItems and the other sorted saves, so keep each call matching its own
   * signature.
   */
  override fun replaceItems(listType: Int, docMetaInfos: List<DocMetaInfo>?, listTypes: List<ListType>?) = delegate.replaceItems(listType, docMetaInfos, listTypes)

  override fun listCachedRoots() = delegate.listCachedRoots()

  override fun listRecentFiles() = delegate.listRecentFiles()

  override fun saveFolderItems(docMetaInfos: List<DocMetaInfo>?, types: List<ListType>?, filterCaches: List<FilterCache>?, listType: Int, sortStrategy: FolderSortStrategy?) = delegate.saveFolderItems(docMetaInfos, types, filterCaches, listType, sortStrategy)

  /**
   * Both parameters are non-null types, so Kotlin code cannot pass null here, unlike most
   * forwarders in this class.
   */
  override fun getItemSize(metaInfo: DocMetaInfo, listType: ListType) = delegate.getItemSize(metaInfo, listType)

  override fun updateShareFlag(objToken: String?, value: String?, flag: Boolean) = delegate.updateShareFlag(objToken, value, flag)

  override fun observeFileByToken(objToken: String?) = delegate.observeFileByToken(objToken)

  override fun listFilesByType(listType: Int) = delegate.listFilesByType(listType)

  override fun observeFilesByType(listType: Int) = delegate.observeFilesByType(listType)

  override fun listTagsByType(spaceType: Int) = delegate.listTagsByType(spaceType)

  override fun deleteByTokens(objTokens: List<String>?) = delegate.deleteByTokens(objTokens)

  override fun insertTag(spaceId: String?, name: String?, value: String?) = delegate.insertTag(spaceId, name, value)

  /**
   * The hidden flag goes through untouched, and the DAO's returned object is handed back directly,
   * so callers observe what the DAO produced rather than anything held in this class.
   */
  override fun observeFiles(hidden: Boolean) = delegate.observeFiles(hidden)

  override fun updateParent(objToken: String?, parentToken: String?) = delegate.updateParent(objToken, parentToken)

  override fun updateNameByType(listType: Int, name: String?) = delegate.updateNameByType(listType, name)

  override fun observeTokensByType(listType: Int) = delegate.observeTokensByType(listType)

  override fun setFlagByToken(objToken: String?, flag: Boolean) = delegate.setFlagByToken(objToken, flag)

  override fun insertFolder(objToken: String?, name: String?, parentToken: String?, value: String?) = delegate.insertFolder(objToken, name, parentToken, value)

  override fun listTokensSince(beforeOpenTime: Long) = delegate.listTokensSince(beforeOpenTime)

  /**
   * Eight arguments go through in declaration order. Six of them (fakeToken, objToken, type, url,
   * realToken, wikiExtra) are String?, so a swap among them would still compile. Edit this line
   * together with the interface.
   */
  override fun insertDocument(fakeToken: String?, objToken: String?, type: String?, url: String?, realToken: String?, realType: Int, wikiExtra: String?, isResetOfflineFlag: Boolean) = delegate.insertDocument(fakeToken, objToken, type, url, realToken, realType, wikiExtra, isResetOfflineFlag)

  override fun updateFileRecord(objToken: String?, value: String?, type: Int) = delegate.updateFileRecord(objToken, value, type)

  override fun updateSortIndex(objToken: String?, listType: Int, index: Int) = delegate.updateSortIndex(objToken, listType, index)

  override fun saveTags(wikiSpaces: List<WikiSpace>?) = delegate.saveTags(wikiSpaces)

  override fun countTokensByType(listType: Int, list: List<String>?) = delegate.countTokensByType(listType, list)

  /**
   * spaceId is the only non-null String parameter in this class, so Kotlin callers cannot send a
   * null id here.
   */
  override fun findTagByToken(spaceId: String) = delegate.findTagByToken(spaceId)

  override fun saveItemsSorted(mineDocList: List<DocMetaInfo>?, listTypes: List<ListType>?, filterCaches: List<FilterCache>?, listType: Int, sortStrategy: FolderSortStrategy?) = delegate.saveItemsSorted(mineDocList, listTypes, filterCaches, listType, sortStrategy)

  override fun deleteByToken(objToken: String?) = delegate.deleteByToken(objToken)

  override fun updateEnabled(objToken: String?, enabled: Boolean) = delegate.updateEnabled(objToken, enabled)

  override fun saveItemsWithFlag(docMetaInfos: List<DocMetaInfo>?, listTypes: List<ListType>?, hidden: Boolean) = delegate.saveItemsWithFlag(docMetaInfos, listTypes, hidden)

  override fun saveItemsByLevel(docMetaInfos: List<DocMetaInfo>?, listTypes: List<ListType>?, level: Int) = delegate.saveItemsByLevel(docMetaInfos, listTypes, level)

  override fun listTokensByType(listType: Int) = delegate.listTokensByType(listType)

  override fun observeFilesByToken(objToken: String?) = delegate.observeFilesByToken(objToken)

  override fun countFilesByParent(objToken: String?, parentToken: String?, value: String?) = delegate.countFilesByParent(objToken, parentToken, value)

  override fun findFileByKey(listType: Int, key: String?) = delegate.findFileByKey(listType, key)

  override fun updateCount(objToken: String?, count: Int) = delegate.updateCount(objToken, count)

  override fun countTokensByParent(listType: Int, list: List<String>?) = delegate.countTokensByParent(listType, list)

  override fun replaceItemsInFolder(listType: Int, path: String?, metaInfos: List<DocMetaInfo>?, types: List<ListType>?) = delegate.replaceItemsInFolder(listType, path, metaInfos, types)

  override fun clearFolder(token: String?) = delegate.clearFolder(token)

  override fun observeFilesByParent(listType: Int, parentToken: String?) = delegate.observeFilesByParent(listType, parentToken)

  override fun countAll() = delegate.countAll()

  override fun insertFileRecord(fakeToken: String?, objToken: String?, url: String?, isResetOfflineFlag: Boolean) = delegate.insertFileRecord(fakeToken, objToken, url, isResetOfflineFlag)

  override fun observeRecentFiles() = delegate.observeRecentFiles()

  override fun listAllFiles() = delegate.listAllFiles()

  override fun listFilesByLevel(listType: Int) = delegate.listFilesByLevel(listType)

  override fun listFolders() = delegate.listFolders()

  override fun setHidden(objToken: String?, hidden: Boolean) = delegate.setHidden(objToken, hidden)

  override fun saveItems(docMetaInfos: List<DocMetaInfo>?, listTypes: List<ListType>?) = delegate.saveItems(docMetaInfos, listTypes)

  override fun saveStrategy(folderSortStrategy: FolderSortStrategy?) = delegate.saveStrategy(folderSortStrategy)

  override fun getItemVersion(metaInfo: DocMetaInfo, listType: ListType) = delegate.getItemVersion(metaInfo, listType)

  override fun countByParentToken(objToken: String?) = delegate.countByParentToken(objToken)

  override fun updateFlag(objToken: String?, flag: Boolean) = delegate.updateFlag(objToken, flag)

  override fun listFilesByParent(listType: Int, prefix: String?, filePath: String?) = delegate.listFilesByParent(listType, prefix, filePath)

  override fun updateAvatar(objToken: String?, avatar: String?) = delegate.updateAvatar(objToken, avatar)

  override fun clearByType(listType: Int) = delegate.clearByType(listType)

  override fun insertFolderRecord(objToken: String?, name: String?, listType: Int) = delegate.insertFolderRecord(objToken, name, listType)

  override fun renameItem(token: String?, newTitle: String?) = delegate.renameItem(token, newTitle)

  override fun findItemByToken(objToken: String?) = delegate.findItemByToken(objToken)

  override fun updateToken(oldToken: String?, newToken: String?) = delegate.updateToken(oldToken, newToken)

  override fun updateDeleteFlag(objToken: String?, originIsDeleted: Boolean) = delegate.updateDeleteFlag(objToken, originIsDeleted)

  override fun getNameByToken(objToken: String?) = delegate.getNameByToken(objToken)

  override fun listDocumentsByStrategy(listType: Int, sortStrategy: FolderSortStrategy?) = delegate.listDocumentsByStrategy(listType, sortStrategy)

  override fun updateTitle(objToken: String?, newTitle: String?) = delegate.updateTitle(objToken, newTitle)

  /**
   * Only currentUser decides which session's scope is used. Example: with currentUser null,
   * currentUser?.session() is null, so the elvis operator picks SessionDefaults.defaultSession().
   * The same happens when session() itself returns null. Otherwise the user's own session is
   * passed to accessor.userScope before ComponentLoader.load runs.
   */
  override fun preparing(prevUser: UserState?, currentUser: UserState?) {
    // Switch to the DAO of the new user's session, or the default session when none is signed in.
    proxy.update(ComponentLoader.load(accessor.userScope(currentUser?.session() ?: SessionDefaults.defaultSession()),
        DocumentDao::class.java))
  }

  /**
   * Takes no token, unlike setSyncFlag below, which names one objToken; both forward the flag
   * exactly as given.
   */
  override fun setAllSyncFlag(isNeedWifiDownload: Boolean) = delegate.setAllSyncFlag(isNeedWifiDownload)

  override fun getParentToken(objToken: String?) = delegate.getParentToken(objToken)

  override fun saveSortedItems(docMetaInfos: List<DocMetaInfo>?, listTypes: List<ListType>?, filterCaches: List<FilterCache>?, listType: Int, sortStrategy: FolderSortStrategy?) = delegate.saveSortedItems(docMetaInfos, listTypes, filterCaches, listType, sortStrategy)

  override fun updateOpenFlag(objToken: String?, flag: Boolean) = delegate.updateOpenFlag(objToken, flag)

  override fun listFilesByCount(listType: Int) = delegate.listFilesByCount(listType)

  override fun updateIndex(objToken: String?, index: Int) = delegate.updateIndex(objToken, index)

  /**
   * metaInfo is nullable here, unlike getItemSize and getItemVersion, which require a non-null
   * DocMetaInfo and ListType. A null reaches the DAO unchanged.
   */
  override fun getItemTime(metaInfo: DocMetaInfo?) = delegate.getItemTime(metaInfo)

  override fun countByTokens(objTokens: List<String>?) = delegate.countByTokens(objTokens)

  override fun setDirty(objToken: String?, dirty: Boolean) = delegate.setDirty(objToken, dirty)

  override fun updateSortIndexByToken(objToken: String?, index: Int) = delegate.updateSortIndexByToken(objToken, index)

  override fun setSyncFlag(objToken: String?, isNeedWifiDownload: Boolean) = delegate.setSyncFlag(objToken, isNeedWifiDownload)

  override fun observeAllFiles() = delegate.observeAllFiles()

  override fun countByType(listType: Int, objToken: String?) = delegate.countByType(listType, objToken)

  override fun observeFilesAll() = delegate.observeFilesAll()

  /**
   * listType is passed through without any range check, as in every other Int-taking forwarder, so
   * out-of-range values are left to the DAO.
   */
  override fun observeFilesByLevel(listType: Int) = delegate.observeFilesByLevel(listType)
}
