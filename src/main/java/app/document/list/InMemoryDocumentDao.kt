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
import com.ss.android.lark.passportc.api.PassportUserService
import com.ss.android.lark.passportc.entity.UserSession
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The user's rows outlive the user's container, as a user's database does: a returning user finds them again. */
class InMemoryDocumentDao(userService: PassportUserService) : DocumentDao by ROWS.getOrPut(userService.session, ::UserRows) {
    private companion object {
        /**
         * Maps each user session to that user's rows. The delegate expression is evaluated once
         * per construction, so every InMemoryDocumentDao made for an equal session reads and
         * writes the same UserRows.
         */
        val ROWS = ConcurrentHashMap<UserSession, DocumentDao>()
    }
}

/**
 * Every map below is read and changed only inside read or write, which share one lock. Helpers
 * such as remove, save, folders and recent take no lock themselves and must run inside one of
 * those blocks.
 */
private class UserRows : DocumentDao {
    /**
     * Insertion-ordered, so listAllFiles and observeAllFiles return documents in the order they
     * were first cached. updateToken re-inserts a document, which moves it to the end.
     */
    private val docs = LinkedHashMap<String, DocItem>()
    /**
     * Maps each list type to its ordered tokens. save can list a token that has no cached
     * document; inList skips such tokens, so they never surface as rows.
     */
    private val lists = HashMap<Int, MutableList<String>>()
    private val tags = LinkedHashMap<String, WikiSpace>()
    private val strategies = HashMap<String, FolderSortStrategy>()
    private val filterCaches = HashMap<Int, List<FilterCache>>()
    /**
     * Holds one entry for each LiveData that currently has active observers. The copy-on-write
     * list lets write iterate it while onActive and onInactive add and remove entries from other
     * calls.
     */
    private val queries = CopyOnWriteArrayList<Pair<MutableLiveData<*>, () -> Any>>()
    private val lock = Any()

    private fun <T> read(block: () -> T): T = synchronized(lock) { block() }

    /**
     * The change runs under the lock and its result is kept. Only then is every active query
     * re-run, each in its own read, and published outside the lock, so observer callbacks never
     * run while the lock is held. Queries are republished after every write, also when the write
     * changed nothing and returned 0.
     */
    private fun <T> write(block: () -> T): T {
        val result = synchronized(lock) { block() }
        queries.forEach { (data, query) -> publish(data, read(query)) }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    private fun publish(data: MutableLiveData<*>, value: Any) {
        data as MutableLiveData<Any>
        // On the main thread, setValue delivers at once. From other threads, postValue hands the
        // value to the main thread, and when several posts come before it runs, only the last is
        // delivered.
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else data.postValue(value)
    }

    /**
     * The first value is computed when the LiveData is made. Writes made while it has no active
     * observer are not published to it, so onActive re-runs the query to catch up once it is
     * registered.
     */
    private fun <T : Any> observe(query: () -> T): LiveData<T> {
        val data = object : MutableLiveData<T>(read(query)) {
            // One fixed Pair per LiveData, so onInactive removes exactly the entry that onActive
            // added.
            private val entry = this to query

            override fun onActive() {
                queries.add(entry)
                publish(this, read(query))
            }

            override fun onInactive() {
                queries.remove(entry)
            }
        }
        return data
    }

    private fun item(token: String?): DocItem? = token?.let { docs[it] }

    /**
     * Runs the change and bumps the version under the write lock. Yields 1 when the token is
     * cached and 0 for a null or unknown token; in that case nothing changes, but queries are
     * still republished.
     */
    private fun update(token: String?, change: DocItem.() -> Unit): Int = write {
        item(token)?.apply { change(); version++ }?.let { 1 } ?: 0
    }

    /**
     * Rows follow the list's token order; tokens without a cached document are dropped by
     * mapNotNull.
     */
    private fun inList(listType: Int): List<DocItem> = lists[listType].orEmpty().mapNotNull { docs[it] }

    /**
     * The argument picks a list by its list type. Rows are then ordered by model.level, lowest
     * first, and keep list order among equal levels because sortedBy is stable.
     */
    private fun byLevel(level: Int): List<DocItem> = inList(level).sortedBy { it.model.level }

    /** Drops the document and its place in every list; true when the document was there. */
    private fun remove(token: String): Boolean {
        lists.values.forEach { it.remove(token) }
        return docs.remove(token) != null
    }

    /** Adds a new document (0 when the token is already cached) and puts it in the list of the type. */
    private fun insert(token: String?, listType: Int?, fill: DocItem.() -> Unit): Int = write {
        // A null or already cached token leaves everything untouched. With a null listType the
        // document is cached but sits in no list, so listFilesByType never returns it.
        if (token == null || token in docs) return@write 0
        // fill runs on the fresh DocItem before the bump, so a new document starts at version 1.
        docs[token] = DocItem(token).apply { fill(); version++ }
        if (listType != null) lists.getOrPut(listType) { ArrayList() }.add(token)
        1
    }

    /**
     * Must run inside write. Each incoming model has change applied to it, which mutates the
     * caller's object, and then replaces the cached model as a whole. Values set earlier through
     * update calls, such as the sort index, therefore survive only if the incoming model carries
     * them, while DocItem's own url, filePath and openTime are kept. Each row appends its token to
     * its list at most once.
     */
    private fun save(models: List<DocMetaInfo>?, rows: List<ListType>?, change: (DocMetaInfo.() -> Unit)? = null) {
        models?.forEach { model ->
            val doc = docs.getOrPut(model.token) { DocItem(model.token) }
            change?.invoke(model)
            doc.model = model
            doc.version++
        }
        rows?.forEach { row ->
            val list = lists.getOrPut(row.listType) { ArrayList() }
            if (row.token !in list) list.add(row.token)
        }
    }

    /**
     * Each strategy is stored under its own token, not under listType. A non-null caches list
     * replaces whatever filters that list type had.
     */
    private fun saveSorted(models: List<DocMetaInfo>?, rows: List<ListType>?, caches: List<FilterCache>?, listType: Int, strategy: FolderSortStrategy?) = write {
        save(models, rows)
        if (caches != null) filterCaches[listType] = caches
        if (strategy != null) strategies[strategy.token] = strategy
    }

    private fun folders(): List<FolderItem> = docs.values.filter { it.model.nodeType == NodeType.FOLDER }
        .map { FolderItem(it.token, it.model.title, it.model.parentToken) }

    /**
     * SORT_BY_TITLE orders ascending and treats a null title as empty; SORT_BY_MODIFY_TIME puts
     * the newest first. A null strategy or any other type keeps list order.
     */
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

    /**
     * Root folders are those whose parent token is null or empty.
     */
    override fun listFolderNodes(): List<FolderItem> = read { folders().filter { it.parentToken.isNullOrEmpty() } }

    /**
     * A null token counts 0, so documents with no parent never count as children of anything.
     */
    override fun countChildren(token: String?): Int = read { docs.values.count { token != null && it.model.parentToken == token } }

    override fun countByParentToken(parentToken: String?): Int = countChildren(parentToken)

    /**
     * Forgets the list's order but keeps its documents cached. listTypes then rebuild the lists,
     * and may name other list types too, which are only appended to.
     */
    override fun replaceItems(type: Int, items: List<DocMetaInfo>?, listTypes: List<ListType>?) = write {
        lists.remove(type)
        save(items, listTypes)
    }

    override fun listCachedRoots(): List<WikiSpace> = read { tags.values.toList() }

    override fun listAllFiles(): List<DocItem> = read { docs.values.toList() }

    /**
     * listType plays no part here; an uncached document reports version 0.
     */
    override fun getItemVersion(docMetaInfo: DocMetaInfo, listType: ListType): Long = read { item(docMetaInfo.token)?.version ?: 0L }

    /**
     * Unlike the other inserts, this one places the new folder in the list of the given type.
     */
    override fun insertFolderRecord(token: String?, name: String?, type: Int): Int =
        insert(token, type) { model.setNodeType(NodeType.FOLDER); model.setTitle(name) }

    override fun insertFolder(token: String?, name: String?, parentToken: String?, value: String?): Int = insert(token, null) {
        model.setNodeType(NodeType.FOLDER); model.setTitle(name); model.setParentToken(parentToken); filePath = value
    }

    override fun insertDocument(token: String?, title: String?, owner: String?, parentToken: String?, url: String?, type: Int, extension: String?, flag: Boolean): Int =
        insert(token, null) {
            model.setTitle(title); model.setOwnerId(owner); model.setParentToken(parentToken); model.setExtension(extension); model.setHidden(flag)
            this.url = url
            this.type = type
            openTime = System.currentTimeMillis()
        }

    override fun insertFileRecord(token: String?, name: String?, value: String?, flag: Boolean): Int =
        insert(token, null) { model.setTitle(name); model.setHidden(flag); filePath = value }

    override fun updateFileRecord(token: String?, value: String?, type: Int) {
        update(token) { filePath = value; this.type = type }
    }

    override fun updateSortIndex(token: String?, type: Int, index: Int) {
        // Changes the index only when the token is already in the list of that type; the check and
        // the update each take the lock separately.
        if (read { token in lists[type].orEmpty() }) updateSortIndexByToken(token, index)
    }

    override fun updateSortIndexByToken(token: String?, index: Int) {
        update(token) { model.setSortIndex(index) }
    }

    override fun updateIndex(token: String?, index: Int) {
        update(token) { model.setListIndex(index) }
    }

    override fun listFilesByType(type: Int): List<DocItem> = read { inList(type) }

    override fun observeFilesByType(type: Int): LiveData<List<DocItem>> = observe { inList(type) }

    override fun listTokensByType(type: Int): List<String> = read { lists[type].orEmpty().toList() }

    override fun observeTokensByType(type: Int): LiveData<List<String>> = observe { lists[type].orEmpty().toList() }

    override fun findFileByKey(type: Int, key: String?): DocItem? = read { inList(type).firstOrNull { it.model.cacheKey == key } }

    override fun renameItem(token: String?, name: String?) {
        update(token) { model.setTitle(name) }
    }

    override fun updateTitle(token: String?, title: String?) = renameItem(token, title)

    /**
     * Gives every document in the list the same title and bumps each one's version.
     */
    override fun updateNameByType(type: Int, name: String?) = write { inList(type).forEach { it.model.setTitle(name); it.version++ } }

    override fun listTagsByType(type: Int): List<WikiSpace> = read { tags.values.filter { it.spaceType == type } }

    /**
     * Keyed by space id, so a saved space replaces any earlier entry under that id, including one
     * made by insertTag under the same token.
     */
    override fun saveTags(spaces: List<WikiSpace>?) = write { spaces?.forEach { tags[it.spaceId] = it }; Unit }

    override fun insertTag(token: String?, name: String?, value: String?): Int = write {
        // insertTag never overwrites: an existing key returns 0.
        if (token == null || token in tags) return@write 0
        tags[token] = WikiSpace(token, name, value = value)
        1
    }

    override fun findTagByToken(token: String?): WikiSpace? = read { tags[token] }

    /**
     * Counts the documents actually removed. For example, [a, a, b] with a and b cached returns 2,
     * because the second remove of a finds nothing.
     */
    override fun deleteByTokens(tokens: List<String>?): Int = write {
        tokens.orEmpty().count { remove(it) }
    }

    override fun deleteByToken(token: String?) {
        deleteByTokens(listOfNotNull(token))
    }

    /**
     * Removes only the folder's direct children; their own children and the folder itself stay
     * cached. A null folder token removes nothing.
     */
    override fun clearFolder(folderToken: String?) = write {
        val children = docs.values.filter { folderToken != null && it.model.parentToken == folderToken }.map { it.token }
        children.forEach { remove(it) }
    }

    /**
     * Only the list is dropped. Its documents stay cached and still appear in queries that ignore
     * type, such as listAllFiles.
     */
    override fun clearByType(type: Int) = write { lists.remove(type); Unit }

    /**
     * Returns the documents whose hidden flag equals flag, in cache order.
     */
    override fun observeFiles(flag: Boolean): LiveData<List<DocItem>> = observe { docs.values.filter { it.model.isHidden == flag } }

    override fun setFlagByToken(token: String?, flag: Boolean) = setHidden(token, flag)

    override fun updateFlag(token: String?, flag: Boolean): Int = update(token) { model.setHidden(flag) }

    override fun setHidden(token: String?, hidden: Boolean) {
        updateFlag(token, hidden)
    }

    override fun setDirty(token: String?, dirty: Boolean) {
        update(token) { this.dirty = dirty }
    }

    override fun updateEnabled(token: String?, enabled: Boolean): Int = update(token) { this.enabled = enabled }

    /**
     * A true flag also sets openTime to the current time, which moves the document up in recent().
     * A false flag keeps the last open time.
     */
    override fun updateOpenFlag(token: String?, flag: Boolean): Int = update(token) { model.setRead(flag); if (flag) openTime = System.currentTimeMillis() }

    override fun updateCount(token: String?, count: Int) {
        update(token) { model.setOpenCount(count) }
    }

    override fun updateShareFlag(token: String?, value: String?, flag: Boolean) {
        update(token) { model.setShareUrl(value); model.setShared(flag) }
    }

    override fun updateAvatar(token: String?, avatar: String?) {
        update(token) { model.setOwnerAvatar(avatar) }
    }

    override fun updateParent(token: String?, parentToken: String?) {
        update(token) { model.setParentToken(parentToken) }
    }

    /**
     * Leaves everything as it is when the old token is not cached, or the new one is null or
     * already taken. Otherwise the same DocItem moves under the new key, which puts it last in
     * docs order. Each list keeps the document's position by swapping the token in place.
     */
    override fun updateToken(oldToken: String?, newToken: String?) = write {
        val doc = item(oldToken) ?: return@write
        if (newToken == null || newToken in docs) return@write
        docs.remove(doc.token)
        lists.values.forEach { list -> list.replaceAll { if (it == doc.token) newToken else it } }
        doc.token = newToken
        doc.model.setToken(newToken)
        doc.version++
        docs[newToken] = doc
    }

    /**
     * Returns the tokens whose openTime is strictly before time. A document that was never opened
     * keeps openTime 0, so it is included for any positive time.
     */
    override fun listTokensSince(time: Long): List<String> = read { docs.values.filter { it.openTime < time }.map { it.token } }

    override fun countTokensByType(type: Int, tokens: List<String>?): Int = read { tokens.orEmpty().count { it in lists[type].orEmpty() } }

    /**
     * Counts the documents in the list whose parent token is one of tokens; a null parent never
     * matches.
     */
    override fun countTokensByParent(type: Int, tokens: List<String>?): Int =
        read { inList(type).count { it.model.parentToken in tokens.orEmpty() } }

    override fun saveSortedItems(items: List<DocMetaInfo>?, listTypes: List<ListType>?, filterCaches: List<FilterCache>?, type: Int, strategy: FolderSortStrategy?) =
        saveSorted(items, listTypes, filterCaches, type, strategy)

    override fun saveItemsSorted(items: List<DocMetaInfo>?, listTypes: List<ListType>?, filterCaches: List<FilterCache>?, type: Int, strategy: FolderSortStrategy?) =
        saveSorted(items, listTypes, filterCaches, type, strategy)

    override fun saveFolderItems(items: List<DocMetaInfo>?, listTypes: List<ListType>?, filterCaches: List<FilterCache>?, type: Int, strategy: FolderSortStrategy?) =
        saveSorted(items, listTypes, filterCaches, type, strategy)

    /**
     * Each incoming model gets the hidden flag before it is stored.
     */
    override fun saveItemsWithFlag(items: List<DocMetaInfo>?, listTypes: List<ListType>?, flag: Boolean) = write { save(items, listTypes) { setHidden(flag) } }

    override fun saveItems(items: List<DocMetaInfo>?, listTypes: List<ListType>?) = write { save(items, listTypes) }

    override fun saveItemsByLevel(items: List<DocMetaInfo>?, listTypes: List<ListType>?, level: Int) = write { save(items, listTypes) { setLevel(level) } }

    override fun saveStrategy(strategy: FolderSortStrategy?) = write { if (strategy != null) strategies[strategy.token] = strategy }

    /**
     * Takes out of the list every token whose cached document has folderToken as its parent. A
     * token without a cached document has a null parent, so it is taken out too when folderToken
     * is null. The documents stay cached, and the new items are then saved and listed.
     */
    override fun replaceItemsInFolder(type: Int, folderToken: String?, items: List<DocMetaInfo>?, listTypes: List<ListType>?) = write {
        lists[type]?.removeAll { docs[it]?.model?.parentToken == folderToken }
        save(items, listTypes)
    }

    override fun countAll(): Int = read { docs.size }

    override fun countByType(type: Int, token: String?): Int = read { if (token in lists[type].orEmpty()) 1 else 0 }

    /**
     * Yields 0 or 1, since tokens are unique keys.
     */
    override fun countFilesByParent(token: String?, parentToken: String?, value: String?): Int =
        read { docs.values.count { it.token == token && it.model.parentToken == parentToken && it.filePath == value } }

    override fun observeAllFiles(): LiveData<List<DocItem>> = observe { docs.values.toList() }

    override fun observeFilesAll(): LiveData<List<DocItem>> = observeAllFiles()

    override fun observeFilesByLevel(level: Int): LiveData<List<DocItem>> = observe { byLevel(level) }

    override fun observeFilesByParent(type: Int, parentToken: String?): LiveData<List<DocItem>> =
        observe { inList(type).filter { it.model.parentToken == parentToken } }

    /**
     * Holds a one-element list when the document is cached and an empty list otherwise, so
     * observers also learn when it is deleted.
     */
    override fun observeFileByToken(token: String?): LiveData<List<DocItem>> = observe { listOfNotNull(item(token)) }

    override fun observeFilesByToken(token: String?): LiveData<List<DocItem>> = observeFileByToken(token)

    override fun observeRecentFiles(): LiveData<List<DocItem>> = observe { recent() }

    /**
     * The caller holds the lock. Keeps only documents the model marks as recent, latest openTime
     * first.
     */
    private fun recent() = docs.values.filter { it.model.isRecent }.sortedByDescending { it.openTime }

    override fun listRecentFiles(): List<DocItem> = read { recent() }

    override fun listFilesByLevel(level: Int): List<DocItem> = read { byLevel(level) }

    /**
     * count is used as the list type; rows are ordered by the model's open count, highest first.
     */
    override fun listFilesByCount(count: Int): List<DocItem> = read { inList(count).sortedByDescending { it.model.openCount } }

    override fun listFilesByParent(type: Int, parentToken: String?, value: String?): List<DocItem> =
        read { inList(type).filter { it.model.parentToken == parentToken && it.filePath == value } }

    override fun listDocumentsByStrategy(type: Int, strategy: FolderSortStrategy?): List<DocumentModel> =
        read { sorted(inList(type).map { it.model }, strategy) }

    /**
     * Uses the cached model's size, or the given model's size when the token is not cached.
     */
    override fun getItemSize(docMetaInfo: DocMetaInfo, listType: ListType): Long = read { (item(docMetaInfo.token)?.model ?: docMetaInfo).fileSize.toLong() }

    override fun getItemTime(docMetaInfo: DocMetaInfo?): Long = read { item(docMetaInfo?.token)?.openTime ?: 0L }

    override fun findItemByToken(token: String?): DocMetaInfo? = read { item(token)?.model }

    override fun getNameByToken(token: String?): String? = read { item(token)?.model?.title }

    override fun getParentToken(token: String?): String? = read { item(token)?.model?.parentToken }

    override fun updateDeleteFlag(token: String?, deleted: Boolean): Int = update(token) { model.setDeleted(deleted) }

    override fun setSyncFlag(token: String?, synced: Boolean) {
        update(token) { model.setSynced(synced) }
    }

    /**
     * Bumps every document's version, even when its flag already had the value.
     */
    override fun setAllSyncFlag(synced: Boolean) = write { docs.values.forEach { it.model.setSynced(synced); it.version++ } }
}
