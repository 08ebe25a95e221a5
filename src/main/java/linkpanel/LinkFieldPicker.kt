/*
 * The program's owner of a link-record picker: the records of the link field's table come from
 * the docs backend a page at a time, a search narrows them by title, and the records checked when
 * the panel is confirmed become the field's linked records.
 */
package linkpanel

import android.content.Context
import card.CardDelegate
import linkfield.LinkField
import linkrecord.LinkRecord
import linkrecord.LinkRecordServer

class LinkFieldPicker(private val field: LinkField) : LinkPanelDelegate, CardDelegate {
    private var panel: LinkRecordPanel? = null
    private var keyword = ""
    private var loaded = 0
    private var hasMore = false
    private val checkedIds = LinkedHashSet<String>()

    /** The ids of the records the field links to, as the last confirm left them. */
    var linkedIds: List<String> = emptyList()
        private set

    fun open(context: Context): LinkRecordPanel = LinkRecordPanel(context, this, this).also {
        panel = it
        it.show()
    }

    override fun getLinkField(): LinkField = field

    override fun canLoadMore(): Boolean = hasMore

    override fun onLoadMore() {
        panel?.appendRecords(nextPage())
    }

    override fun onSearchKeyword(keyword: String) {
        this.keyword = keyword
        loaded = 0
        panel?.showRecords(nextPage(), keyword.isNotEmpty())
    }

    override fun onRefresh() = onSearchKeyword("")

    override fun onRecordChecked(recordId: String?, isChecked: Boolean) {
        if (recordId == null) return
        if (isChecked) checkedIds.add(recordId) else checkedIds.remove(recordId)
    }

    override fun onDismiss() {
        panel = null
    }

    override fun matchesTitle(recordTitle: String): Boolean = keyword.isEmpty() || recordTitle.contains(keyword, ignoreCase = true)

    override fun onPanelAction(action: String) {
        if (action == "confirm") linkedIds = checkedIds.toList()
    }

    private fun nextPage(): List<LinkRecord> {
        val (page, more) = LinkRecordServer.query(field.linkedTableId, keyword, loaded, PAGE_SIZE)
        loaded += page.size
        hasMore = more
        return page.filter { matchesTitle(it.title ?: "") }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
