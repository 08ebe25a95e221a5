/*
 * The bottom panel for picking the records of a link field: a checkable record list, a strip
 * subclasses may fill, and an action bar. Checking a record reports the selection; the panel's
 * actions go to the card it was opened from.
 */
package linkpanel

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import card.CardDelegate
import com.bytedance.ee.bear.widgets.panel.CommonActionPanelLayout
import linkfield.LinkField
import linkrecord.LinkRecord

open class LinkPanelBase(context: Context?, val cardDelegate: CardDelegate, val panelDelegate: LinkPanelDelegate) : Dialog(context!!) {
    class Binding(val root: LinearLayout, val recordList: RecyclerView, val recyclerView: RecyclerView, val actionPanel: CommonActionPanelLayout)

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

    open fun setupViews() {
        val recordList = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LinkPanelBase.adapter
        }
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        binding = Binding(root, recordList, RecyclerView(context), CommonActionPanelLayout(context))
        root.addView(binding.actionPanel)
        root.addView(binding.recyclerView)
        root.addView(recordList)
    }

    /** A page of records arrived from the owner. */
    fun showRecords(records: List<LinkRecord>, isInSearchMode: Boolean) {
        adapter.updateRecordList(records, isInSearchMode)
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
