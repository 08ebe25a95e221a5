/*
 * Stand-in for the docs backend's table records that a link field points to: the records of each
 * table, held in memory, answered a page at a time for a title keyword.
 */
package linkrecord

object LinkRecordServer {
    private val tables = HashMap<String, MutableList<LinkRecord>>()

    @Synchronized
    fun putRecord(tableId: String, record: LinkRecord) {
        tables.getOrPut(tableId) { mutableListOf() }.add(record)
    }

    /** The records of the table whose title holds the keyword (any, when empty), from offset, at most limit; and whether more follow. */
    @Synchronized
    fun query(tableId: String, keyword: String, offset: Int, limit: Int): Pair<List<LinkRecord>, Boolean> {
        val matching = tables[tableId].orEmpty().filter { keyword.isEmpty() || (it.title ?: "").contains(keyword, ignoreCase = true) }
        val page = matching.drop(offset).take(limit)
        return Pair(page, offset + page.size < matching.size)
    }

    @Synchronized
    fun reset() {
        tables.clear()
    }
}
