/*
 * One user's document list cache, kept in memory: the documents by token, the ordered lists they
 * belong to (by list type), wiki spaces, sort strategies and filters. Every change bumps the
 * document's version and refreshes the LiveData queries handed out.
 */
package app.document.list

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.ee.bear.NodeType
import com.bytedance.ee.bear.list.cache.FolderSortStrategy
import java.util.concurrent.CopyOnWriteArrayList

class InMemoryDocumentDao : DocumentDao {
    private val docs = LinkedHashMap<String, DocItem>()
    private val lists = HashMap<Int, MutableList<String>>()
    private val tags = LinkedHashMap<String, TagModel>()
    private val strategies = HashMap<String, FolderSortStrategy>()
    private val filterCaches = HashMap<Int, List<FilterCache>>()
    private val queries = CopyOnWriteArrayList<Pair<MutableLiveData<*>, () -> Any>>()
    private val lock = Any()

    private fun <T> read(block: () -> T): T = synchronized(lock) { block() }

    private fun <T> write(block: () -> T): T {
        val result = synchronized(lock) { block() }
        queries.forEach { (data, query) -> publish(data, read(query)) }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    private fun publish(data: MutableLiveData<*>, value: Any) {
        data as MutableLiveData<Any>
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else data.postValue(value)
    }

    private fun <T : Any> observe(query: () -> T): LiveData<T> {
        val data = MutableLiveData<T>(read(query))
        queries.add(data to query)
        return data
    }

    private fun item(token: String?): DocItem? = token?.let { docs[it] }

    private fun update(token: String?, change: DocItem.() -> Unit): Int = write {
        item(token)?.apply { change(); version++ }?.let { 1 } ?: 0
    }

    private fun inList(listType: Int): List<DocItem> = lists[listType].orEmpty().mapNotNull { docs[it] }

    private fun byLevel(level: Int): List<DocItem> = inList(level).sortedBy { it.model.level }

    private fun tokensWithCacheStatus(cacheStatus: Int): List<String> = docs.values.filter { it.cacheStatus == cacheStatus }.map { it.token }

    /** Drops the document and its place in every list; true when the document was there. */
    private fun remove(token: String): Boolean {
        lists.values.forEach { it.remove(token) }
        return docs.remove(token) != null
    }

    private fun save(models: List<DocumentModel>?, rows: List<FilterEntity>?, hidden: Boolean? = null) {
        models?.forEach { model ->
            val doc = docs.getOrPut(model.token) { DocItem(model.token) }
            if (hidden != null) model.setHidden(hidden)
            doc.model = model
            doc.version++
        }
        rows?.forEach { row ->
            val list = lists.getOrPut(row.listType) { ArrayList() }
            if (row.token !in list) list.add(row.token)
        }
    }

    private fun saveSorted(models: List<DocumentModel>?, rows: List<FilterEntity>?, caches: List<FilterCache>?, listType: Int, strategy: FolderSortStrategy?) = write {
        save(models, rows)
        if (caches != null) filterCaches[listType] = caches
        if (strategy != null) strategies[strategy.token] = strategy
    }

    private fun rekey(doc: DocItem, newToken: String) {
        docs.remove(doc.token)
        lists.values.forEach { list -> list.replaceAll { if (it == doc.token) newToken else it } }
        doc.token = newToken
        doc.model.setToken(newToken)
        docs[newToken] = doc
    }

    private fun folders(): List<FolderItem> = docs.values.filter { it.model.nodeType == NodeType.FOLDER }
        .map { FolderItem(it.token, it.model.title, it.model.parentToken) }

    private fun sorted(items: List<DocumentModel>, strategy: FolderSortStrategy?): List<DocumentModel> = when (strategy?.sortType) {
        FolderSortStrategy.SORT_BY_TITLE -> items.sortedBy { it.title.orEmpty() }
        FolderSortStrategy.SORT_BY_MODIFY_TIME -> items.sortedByDescending { it.modifyTime }
        else -> items
    }

    override fun getStrategyByToken(token: String?): FolderSortStrategy? = read { strategies[token] }

    override fun countByToken(token: String?): Int = read { if (item(token) != null) 1 else 0 }

    override fun countByTokens(tokens: List<String>?): Int = read { tokens.orEmpty().count { it in docs } }

    override fun countByTokenList(tokens: List<String>?): Int = countByTokens(tokens)

    override fun listFolders(): List<FolderItem> = read { folders() }

    override fun listFolderNodes(): List<FolderItem> = read { folders().filter { it.parentToken.isNullOrEmpty() } }

    override fun countChildren(token: String?): Int = read { docs.values.count { token != null && it.model.parentToken == token } }

    override fun countByParentToken(parentToken: String?): Int = countChildren(parentToken)

    override fun replaceItems(type: Int, items: List<DocumentModel>?, listTypes: List<FilterEntity>?) = write {
        lists.remove(type)
        save(items, listTypes)
    }

    override fun listCachedRoots(): List<TagModel> = read { tags.values.toList() }

    override fun listAllFiles(): List<DocItem> = read { docs.values.toList() }

    override fun clearByPath(listType: Int, path: String?) = write {
        lists[listType]?.removeAll { docs[it]?.model?.path == path }
        Unit
    }

    override fun getItemVersion(docMetaInfo: DocumentModel, listType: FilterEntity): Long = read { item(docMetaInfo.token)?.version ?: 0L }

    override fun deleteTokensByType(listType: Int, objTokenList: List<String>?): Int = write {
        val list = lists[listType] ?: return@write 0
        objTokenList.orEmpty().count { list.remove(it) }
    }

    override fun findItem(listType: Int, objToken: String?): DocItem? = read { if (objToken in lists[listType].orEmpty()) item(objToken) else null }

    override fun listFilesByType(type: Int): List<DocItem> = read { inList(type) }

    override fun renameItem(token: String?, name: String?) {
        update(token) { model.setTitle(name) }
    }

    override fun renameDocument(objToken: String?, newName: String?) = renameItem(objToken, newName)

    override fun renameFolder(objToken: String?, newName: String?) = renameItem(objToken, newName)

    override fun updateTitle(token: String?, title: String?) = renameItem(token, title)

    override fun listTagsByType(type: Int): List<TagModel> = read { tags.values.filter { it.spaceType == type } }

    override fun deleteByTokens(tokens: List<String>?): Int = write {
        tokens.orEmpty().count { remove(it) }
    }

    override fun deleteByToken(token: String?) {
        deleteByTokens(listOfNotNull(token))
    }

    override fun observeFiles(flag: Boolean): LiveData<List<DocItem>> = observe { docs.values.filter { it.model.isHidden == flag } }

    override fun listTokensSince(time: Long): List<String> = read { docs.values.filter { it.openTime < time }.map { it.token } }

    override fun insertDocument(fakeToken: String?, objToken: String?, type: String?, url: String?, realToken: String?, realType: Int, wikiExtra: String?, isResetOfflineFlag: Boolean): Int = write {
        val token = objToken ?: fakeToken ?: return@write 0
        val doc = docs.getOrPut(token) { DocItem(token) }
        doc.fakeToken = fakeToken
        doc.type = type
        doc.url = url
        doc.realToken = realToken
        doc.realType = realType
        doc.extra = wikiExtra
        doc.openTime = System.currentTimeMillis()
        if (isResetOfflineFlag) doc.manualOffline = 0
        doc.version++
        1
    }

    override fun insertFileRecord(fakeToken: String?, objToken: String?, url: String?, isResetOfflineFlag: Boolean): Int =
        insertDocument(fakeToken, objToken, "file", url, null, 0, null, isResetOfflineFlag)

    override fun saveTags(spaces: List<TagModel>?) = write { spaces?.forEach { tags[it.spaceId] = it }; Unit }

    override fun countTokensByType(type: Int, tokens: List<String>?): Int = read { tokens.orEmpty().count { it in lists[type].orEmpty() } }

    override fun findTagByToken(token: String?): TagModel? = read { tags[token] }

    override fun updateSpaceStar(spaceId: String?, star: Boolean) = write { tags[spaceId]?.isStar = star; Unit }

    override fun saveItemsSorted(items: List<DocumentModel>?, listTypes: List<FilterEntity>?, filterCaches: List<FilterCache>?, type: Int, strategy: FolderSortStrategy?) =
        saveSorted(items, listTypes, filterCaches, type, strategy)

    override fun saveFolderItems(items: List<DocumentModel>?, listTypes: List<FilterEntity>?, filterCaches: List<FilterCache>?, type: Int, strategy: FolderSortStrategy?) =
        saveSorted(items, listTypes, filterCaches, type, strategy)

    override fun saveMineItems(items: List<DocumentModel>?, listTypes: List<FilterEntity>?, filterCaches: List<FilterCache>?, type: Int, strategy: FolderSortStrategy?) =
        saveSorted(items, listTypes, filterCaches, type, strategy)

    override fun saveItemsWithFlag(items: List<DocumentModel>?, listTypes: List<FilterEntity>?, flag: Boolean) = write { save(items, listTypes, flag) }

    override fun saveItems(items: List<DocumentModel>?, listTypes: List<FilterEntity>?) = write { save(items, listTypes) }

    override fun saveItemsByType(items: List<DocumentModel>?, listTypes: List<FilterEntity>?, listType: Int) =
        write { save(items, listTypes?.filter { it.listType == listType }) }

    override fun saveStrategy(strategy: FolderSortStrategy?) = write { if (strategy != null) strategies[strategy.token] = strategy }

    override fun replaceItemsInFolder(type: Int, folderToken: String?, items: List<DocumentModel>?, listTypes: List<FilterEntity>?) = write {
        lists[type]?.removeAll { docs[it]?.model?.parentToken == folderToken }
        save(items, listTypes)
    }

    override fun clearFolder(folderToken: String?) = write {
        val children = docs.values.filter { folderToken != null && it.model.parentToken == folderToken }.map { it.token }
        children.forEach { remove(it) }
    }

    override fun clearByType(type: Int) = write { lists.remove(type); Unit }

    override fun countAll(): Int = read { docs.size }

    override fun countByType(type: Int, token: String?): Int = read { if (token in lists[type].orEmpty()) 1 else 0 }

    override fun observeAllFiles(): LiveData<List<DocItem>> = observe { docs.values.toList() }

    override fun observeFilesAll(): LiveData<List<DocItem>> = observeAllFiles()

    override fun observeFilesByListType(listType: Int): LiveData<List<DocItem>> = observe { inList(listType) }

    override fun observeFilesByLevel(level: Int): LiveData<List<DocItem>> = observe { byLevel(level) }

    override fun observeFilesByPath(filePath: String?): LiveData<List<DocItem>> = observe { docs.values.filter { it.filePath == filePath } }

    override fun observeFolderFiles(path: String?): LiveData<List<DocItem>> = observe { docs.values.filter { it.model.path == path } }

    override fun observeSubordinateFiles(listType: Int, subordinateId: String?): LiveData<List<DocItem>> =
        observe { inList(listType).filter { it.model.ownerId == subordinateId } }

    override fun observeTokensByCacheStatus(cacheStatus: Int): LiveData<List<String>> =
        observe { tokensWithCacheStatus(cacheStatus) }

    override fun observeRecentFiles(): LiveData<List<DocItem>> = observe { recent() }

    private fun recent() = docs.values.filter { it.model.isRecent }.sortedByDescending { it.openTime }

    override fun listRecentFiles(): List<DocItem> = read { recent() }

    override fun listFilesByLevel(level: Int): List<DocItem> = read { byLevel(level) }

    override fun listFilesByCount(count: Int): List<DocItem> = read { inList(count).sortedByDescending { it.model.openCount } }

    override fun listFilesByParent(type: Int, parentToken: String?, value: String?): List<DocItem> =
        read { inList(type).filter { it.token.startsWith(parentToken.orEmpty()) && it.filePath == value } }

    override fun listTokensByCacheStatus(cacheStatus: Int): List<String> = read { tokensWithCacheStatus(cacheStatus) }

    override fun listDocumentsByStrategy(type: Int, strategy: FolderSortStrategy?): List<DocumentModel> =
        read { sorted(inList(type).map { it.model }, strategy) }

    override fun getItemSize(docMetaInfo: DocumentModel, listType: FilterEntity): Long =
        read { item(docMetaInfo.token)?.size?.toLongOrNull() ?: docMetaInfo.fileSize.toLong() }

    override fun getItemTime(docMetaInfo: DocumentModel?): Long = read { item(docMetaInfo?.token)?.openTime ?: 0L }

    override fun findItemByToken(token: String?): DocumentModel? = read { item(token)?.model }

    override fun getNameByToken(token: String?): String? = read { item(token)?.model?.title }

    override fun getParentToken(token: String?): String? = read { item(token)?.model?.parentToken }

    override fun updateDeleteFlag(token: String?, deleted: Boolean): Int = update(token) { model.setDeleted(deleted) }

    override fun updateStar(objToken: String?, star: Boolean): Int = update(objToken) { model.setStarred(star) }

    override fun setStar(objToken: String?, star: Boolean) {
        updateStar(objToken, star)
    }

    override fun setPinned(objToken: String?, pinned: Boolean) {
        update(objToken) { model.setPinned(pinned) }
    }

    override fun setSyncFlag(token: String?, synced: Boolean) {
        update(token) { needWifiDownload = synced }
    }

    override fun setAllSyncFlag(synced: Boolean) = write { docs.values.forEach { it.needWifiDownload = synced } }

    override fun replaceFakeToken(fakeToken: String?, objToken: String?, cacheStatus: Int) = write {
        val doc = docs.values.firstOrNull { it.fakeToken == fakeToken || it.token == fakeToken } ?: return@write
        if (objToken != null) rekey(doc, objToken)
        doc.cacheStatus = cacheStatus
        doc.version++
    }

    override fun updateTokenByFakeToken(fakeToken: String?, objToken: String?, token: String?) = write {
        val doc = docs.values.firstOrNull { it.fakeToken == fakeToken } ?: return@write
        if (objToken != null) rekey(doc, objToken)
        doc.realToken = token
        doc.version++
    }

    override fun updateTokenExtra(objToken: String?, token: String?, extra: String?) {
        update(objToken) { realToken = token; this.extra = extra }
    }

    override fun updateManualOfflineStatus(objToken: String?, type: Int, status: Int) {
        update(objToken) { realType = type; manualOffline = status }
    }

    override fun updateDownloadStatus(objToken: String?, downloadStatus: Int) {
        update(objToken) { this.downloadStatus = downloadStatus }
    }

    override fun updateFilePath(objToken: String?, filePath: String?, showExternalHint: Boolean) {
        update(objToken) { this.filePath = filePath; this.showExternalHint = showExternalHint }
    }

    override fun updateNameAndIcon(objToken: String?, name: String?, iconInfo: String?, editTime: String?) {
        update(objToken) { model.setTitle(name); this.iconInfo = iconInfo; this.editTime = editTime }
    }

    override fun updateOwnerType(objToken: String?, ownerType: Int) {
        update(objToken) { model.setOwnerType(ownerType) }
    }

    override fun updateSecurity(objToken: String?, securityName: String?, securityLevel: Int) {
        update(objToken) { this.securityName = securityName; this.securityLevel = securityLevel }
    }

    override fun updateSize(objToken: String?, size: String?) {
        update(objToken) { this.size = size }
    }

    override fun updateStatus(objToken: String?, status: Int) {
        update(objToken) { this.status = status }
    }

    override fun updateSubscribed(objToken: String?, subscribed: Boolean) {
        update(objToken) { this.subscribed = subscribed }
    }

    override fun updateVisited(objToken: String?, visited: Boolean) {
        update(objToken) { this.visited = visited; if (visited) openTime = System.currentTimeMillis() }
    }
}
