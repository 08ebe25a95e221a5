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
  override fun replaceItems(listType: Int, docMetaInfos: List<DocumentModel>?, listTypes: List<FilterEntity>?) = delegate.replaceItems(listType, docMetaInfos, listTypes)

  override fun listCachedRoots() = delegate.listCachedRoots()

  override fun listRecentFiles() = delegate.listRecentFiles()

  override fun saveFolderItems(docMetaInfos: List<DocumentModel>?, types: List<FilterEntity>?, filterCaches: List<FilterCache>?, listType: Int, sortStrategy: FolderSortStrategy?) = delegate.saveFolderItems(docMetaInfos, types, filterCaches, listType, sortStrategy)

  /**
   * Both parameters are non-null types, so Kotlin code cannot pass null here, unlike most
   * forwarders in this class.
   */
  override fun getItemSize(metaInfo: DocumentModel, listType: FilterEntity) = delegate.getItemSize(metaInfo, listType)

  /**
   * fakeToken and objToken are both String?, so the compiler would not catch them passed in
   * swapped order. Keep the positions as declared in the interface.
   */
  override fun replaceFakeToken(fakeToken: String?, objToken: String?, cacheStatus: Int) = delegate.replaceFakeToken(fakeToken, objToken, cacheStatus)

  override fun updateManualOfflineStatus(objToken: String?, type: Int, statusManualoffline: Int) = delegate.updateManualOfflineStatus(objToken, type, statusManualoffline)

  override fun listFilesByType(listType: Int) = delegate.listFilesByType(listType)

  override fun renameDocument(objToken: String?, newName: String?) = delegate.renameDocument(objToken, newName)

  override fun listTagsByType(spaceType: Int) = delegate.listTagsByType(spaceType)

  override fun deleteByTokens(objTokens: List<String>?) = delegate.deleteByTokens(objTokens)

  override fun updateSubscribed(objToken: String?, isSubscribed: Boolean) = delegate.updateSubscribed(objToken, isSubscribed)

  /**
   * The hidden flag goes through untouched, and the DAO's returned object is handed back directly,
   * so callers observe what the DAO produced rather than anything held in this class.
   */
  override fun observeFiles(hidden: Boolean) = delegate.observeFiles(hidden)

  override fun updateSecurity(objToken: String?, securityName: String?, securityLevel: Int) = delegate.updateSecurity(objToken, securityName, securityLevel)

  override fun updateStar(objToken: String?, isStar: Boolean) = delegate.updateStar(objToken, isStar)

  override fun setStar(objToken: String?, isStar: Boolean) = delegate.setStar(objToken, isStar)

  override fun listTokensByCacheStatus(cacheStatus: Int) = delegate.listTokensByCacheStatus(cacheStatus)

  override fun updateStatus(objToken: String?, status: Int) = delegate.updateStatus(objToken, status)

  override fun listTokensSince(beforeOpenTime: Long) = delegate.listTokensSince(beforeOpenTime)

  /**
   * Eight arguments go through in declaration order. Six of them (fakeToken, objToken, type, url,
   * realToken, wikiExtra) are String?, so a swap among them would still compile. Edit this line
   * together with the interface.
   */
  override fun insertDocument(fakeToken: String?, objToken: String?, type: String?, url: String?, realToken: String?, realType: Int, wikiExtra: String?, isResetOfflineFlag: Boolean) = delegate.insertDocument(fakeToken, objToken, type, url, realToken, realType, wikiExtra, isResetOfflineFlag)

  override fun observeFilesByListType(listType: Int) = delegate.observeFilesByListType(listType)

  override fun findItem(listType: Int, objToken: String?) = delegate.findItem(listType, objToken)

  override fun saveTags(wikiSpaces: List<TagModel>?) = delegate.saveTags(wikiSpaces)

  override fun countTokensByType(listType: Int, list: List<String>?) = delegate.countTokensByType(listType, list)

  /**
   * spaceId is the only non-null String parameter in this class, so Kotlin callers cannot send a
   * null id here.
   */
  override fun findTagByToken(spaceId: String) = delegate.findTagByToken(spaceId)

  override fun saveItemsSorted(mineDocList: List<DocumentModel>?, listTypes: List<FilterEntity>?, filterCaches: List<FilterCache>?, listType: Int, sortStrategy: FolderSortStrategy?) = delegate.saveItemsSorted(mineDocList, listTypes, filterCaches, listType, sortStrategy)

  override fun deleteByToken(objToken: String?) = delegate.deleteByToken(objToken)

  override fun updateFilePath(objToken: String?, filePath: String?, showExternalHint: Boolean) = delegate.updateFilePath(objToken, filePath, showExternalHint)

  override fun saveItemsWithFlag(docMetaInfos: List<DocumentModel>?, listTypes: List<FilterEntity>?, hidden: Boolean) = delegate.saveItemsWithFlag(docMetaInfos, listTypes, hidden)

  override fun updateSize(objToken: String?, size: String?) = delegate.updateSize(objToken, size)

  override fun observeSubordinateFiles(listType: Int, subordinateId: String?) = delegate.observeSubordinateFiles(listType, subordinateId)

  /**
   * Three String? parameters in a row; as with replaceFakeToken, only their positions keep
   * fakeToken, objToken and token apart.
   */
  override fun updateTokenByFakeToken(fakeToken: String?, objToken: String?, token: String?) = delegate.updateTokenByFakeToken(fakeToken, objToken, token)

  override fun setPinned(objToken: String?, isPine: Boolean) = delegate.setPinned(objToken, isPine)

  override fun renameFolder(objToken: String?, newName: String?) = delegate.renameFolder(objToken, newName)

  override fun observeTokensByCacheStatus(cacheStatus: Int) = delegate.observeTokensByCacheStatus(cacheStatus)

  override fun updateOwnerType(objToken: String?, ownerType: Int) = delegate.updateOwnerType(objToken, ownerType)

  override fun replaceItemsInFolder(listType: Int, path: String?, metaInfos: List<DocumentModel>?, types: List<FilterEntity>?) = delegate.replaceItemsInFolder(listType, path, metaInfos, types)

  override fun clearFolder(token: String?) = delegate.clearFolder(token)

  override fun saveMineItems(mineDocList: List<DocumentModel>?, listTypes: List<FilterEntity>?, filterCaches: List<FilterCache>?, listType: Int, sortStrategy: FolderSortStrategy?) = delegate.saveMineItems(mineDocList, listTypes, filterCaches, listType, sortStrategy)

  override fun countAll() = delegate.countAll()

  override fun insertFileRecord(fakeToken: String?, objToken: String?, url: String?, isResetOfflineFlag: Boolean) = delegate.insertFileRecord(fakeToken, objToken, url, isResetOfflineFlag)

  override fun observeRecentFiles() = delegate.observeRecentFiles()

  override fun listAllFiles() = delegate.listAllFiles()

  override fun listFilesByLevel(listType: Int) = delegate.listFilesByLevel(listType)

  override fun listFolders() = delegate.listFolders()

  override fun updateVisited(objToken: String?, visited: Boolean) = delegate.updateVisited(objToken, visited)

  override fun saveItems(docMetaInfos: List<DocumentModel>?, listTypes: List<FilterEntity>?) = delegate.saveItems(docMetaInfos, listTypes)

  override fun saveStrategy(folderSortStrategy: FolderSortStrategy?) = delegate.saveStrategy(folderSortStrategy)

  override fun getItemVersion(metaInfo: DocumentModel, listType: FilterEntity) = delegate.getItemVersion(metaInfo, listType)

  override fun countByParentToken(objToken: String?) = delegate.countByParentToken(objToken)

  override fun observeFilesByPath(filePath: String?) = delegate.observeFilesByPath(filePath)

  override fun listFilesByParent(listType: Int, prefix: String?, filePath: String?) = delegate.listFilesByParent(listType, prefix, filePath)

  /**
   * Unlike findTagByToken, spaceId is nullable here, so a null id is forwarded to the DAO.
   */
  override fun updateSpaceStar(spaceId: String?, isStar: Boolean) = delegate.updateSpaceStar(spaceId, isStar)

  override fun clearByType(listType: Int) = delegate.clearByType(listType)

  override fun deleteTokensByType(listType: Int, objTokenList: List<String>?) = delegate.deleteTokensByType(listType, objTokenList)

  override fun renameItem(token: String?, newTitle: String?) = delegate.renameItem(token, newTitle)

  override fun findItemByToken(objToken: String?) = delegate.findItemByToken(objToken)

  override fun saveItemsByType(mineDocList: List<DocumentModel>?, listTypes: List<FilterEntity>?, listType: Int) = delegate.saveItemsByType(mineDocList, listTypes, listType)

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

  override fun clearByPath(listType: Int, path: String?) = delegate.clearByPath(listType, path)

  /**
   * Four String? parameters are forwarded by position, so newName, newIconInfo and editTime must
   * stay in the interface's order.
   */
  override fun updateNameAndIcon(objToken: String?, newName: String?, newIconInfo: String?, editTime: String?) = delegate.updateNameAndIcon(objToken, newName, newIconInfo, editTime)

  override fun listFilesByCount(listType: Int) = delegate.listFilesByCount(listType)

  override fun updateTokenExtra(objToken: String?, token: String?, extra: String?) = delegate.updateTokenExtra(objToken, token, extra)

  /**
   * metaInfo is nullable here, unlike getItemSize and getItemVersion, which require a non-null
   * DocumentModel and FilterEntity. A null reaches the DAO unchanged.
   */
  override fun getItemTime(metaInfo: DocumentModel?) = delegate.getItemTime(metaInfo)

  override fun countByTokens(objTokens: List<String>?) = delegate.countByTokens(objTokens)

  override fun observeFolderFiles(path: String?) = delegate.observeFolderFiles(path)

  override fun updateDownloadStatus(objToken: String?, downloadStatus: Int) = delegate.updateDownloadStatus(objToken, downloadStatus)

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
