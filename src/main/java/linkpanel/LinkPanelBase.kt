/*
 * The bottom panel for picking the records of a link field: a search box, a checkable record list
 * with a load-more row, a strip subclasses may fill, and an action bar. Showing the panel asks its
 * owner for the records, typing searches them and the load-more row asks for the next page.
 * Checking a record reports the selection; the panel's actions go to the card it was opened from.
 */
package linkpanel

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import card.CardDelegate
import com.bytedance.ee.bear.widgets.panel.CommonActionPanelLayout
import com.ss.android.lark.saxdz51.R
import linkfield.LinkField
import linkrecord.LinkRecord

open class LinkPanelBase(context: Context?, val cardDelegate: CardDelegate, val panelDelegate: LinkPanelDelegate) : Dialog(context!!) {
    class Binding(val root: LinearLayout, val recordList: RecyclerView, val recyclerView: RecyclerView, val actionPanel: CommonActionPanelLayout,
                  val searchBox: EditText, val loadMore: TextView)

    lateinit var binding: Binding
        private set

    val adapter: LinkPanelAdapter = LinkPanelAdapter(View.OnClickListener {
        onSelectedRecordsChanged(adapter.records.filter { it in adapter.checkedRecords }, panelDelegate.getLinkField())
    }, panelDelegate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        setContentView(binding.root)
        setOnDismissListener { panelDelegate.onDismiss() }
    }

    override fun onStart() {
        super.onStart()
        panelDelegate.onRefresh()
    }

    open fun setupViews() {
        val recordList = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LinkPanelBase.adapter
        }
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val searchBox = EditText(context).apply {
            setHint(R.string.renvilix_link_record_search)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) = panelDelegate.onSearchKeyword(s?.toString() ?: "")
            })
        }
        val loadMore = TextView(context).apply {
            setText(R.string.renvilix_link_record_load_more)
            visibility = View.GONE
            setOnClickListener { panelDelegate.onLoadMore() }
        }
        binding = Binding(root, recordList, RecyclerView(context), CommonActionPanelLayout(context), searchBox, loadMore)
        root.addView(binding.actionPanel)
        root.addView(searchBox)
        root.addView(binding.recyclerView)
        root.addView(recordList)
        root.addView(loadMore)
    }

    /** A page of records arrived from the owner. */
    fun showRecords(records: List<LinkRecord>, isInSearchMode: Boolean) {
        adapter.updateRecordList(records, isInSearchMode)
        refreshLoadMore()
    }

    /** The next page of records arrived from the owner. */
    fun appendRecords(records: List<LinkRecord>) {
        adapter.appendRecords(records, 1)
        refreshLoadMore()
    }

    private fun refreshLoadMore() {
        if (::binding.isInitialized) binding.loadMore.visibility = if (panelDelegate.canLoadMore()) View.VISIBLE else View.GONE
    }

    /** The selection changed; the list's check boxes follow it. */
    open fun onSelectedRecordsChanged(selectedRecords: List<LinkRecord>, linkField: LinkField?) {
        adapter.checkedRecords = selectedRecords.toMutableSet()
        adapter.notifyDataSetChanged()
    }

    fun performAction(action: String) {
        cardDelegate.onPanelAction(action)
    }
}
