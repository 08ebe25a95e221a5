/*
 * Shows selectable link records as a checkbox list whose checked set lives in the adapter and is
 * changed by LinkItemClickListener. Outside search mode, updateRecordList replaces the whole list,
 * putting checked records absent from the incoming page at the front and counting them in
 * selectedCount. appendRecords then inserts later pages either after that front block or at the
 * end. When a result is empty, an OnEmptyStateListener is told whether the last non-search list
 * was empty too.
 */
package linkpanel

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ee.bear.bitable.card.view.title.BitableCardTitleView
import com.bytedance.ee.bear.bitable.infoarch.BitableAdapter
import com.larksuite.component.universe_design.checkbox.UDCheckBox
import com.ss.android.lark.saxdz51.R
import font.FontUtils
import linkrecord.LinkRecord
import core.AppLog
import inflatetrace.ViewInflateTracer

class LinkPanelAdapter(
    val onItemClickListener: View.OnClickListener,
    val panelDelegate: LinkPanelDelegate,
) : RecyclerView.Adapter<LinkPanelAdapter.RecordViewHolder>() {

    /**
     * Number of leading rows that are checked records prepended by filterRecords; appendRecords
     * inserts direction-0 pages after them and removeRecords scans only them.
     */
    var selectedCount = 0
        private set
    val records = mutableListOf<LinkRecord>()
    /**
     * Binding reads this set to tick checkboxes, and filterRecords reads it to rebuild the front
     * block.
     */
    var checkedRecords = mutableSetOf<LinkRecord>()
    /**
     * Reflects only the last list loaded outside search mode; search results never change it.
     */
    private var isEmptyList = true
    private var listener: OnEmptyStateListener? = null
    private var lastItemHasDivider = true

    override fun getItemCount(): Int {
        return records.size
    }

    /**
     * 删除records
     */
    fun removeRecords(appendList: List<LinkRecord>) {
        // Walks backwards so a removal does not shift indices still to visit; with selectedCount
        // 3, positions 2, 1 and 0 are checked in that order.
        for (i in selectedCount - 1 downTo 0) {
            if (appendList.contains(records[i])) {
                records.removeAt(i)
                selectedCount--
                notifyItemRemoved(i)
            }
        }
    }

    private fun filterRecords(list: List<LinkRecord>, isInSearchMode: Boolean): List<LinkRecord> {
        val visibleList = list.filter { it.isVisible() }
        if (checkedRecords.isEmpty()) {
            selectedCount = 0
            return visibleList
        } else {
            val filterList = if (!isInSearchMode) {
                // Example: with checked {A, B} and incoming [B, C] outside search, A is absent
                // from the page, so filterList is [A], selectedCount becomes 1 and the result is
                // [A, B, C]. The match is by recordId, so B appears once.
                checkedRecords.filter { it.isVisible() && list.none { e -> e.recordId == it.recordId } }
            } else {
                // In search mode nothing is prepended, so selectedCount becomes 0 and the incoming
                // list is returned as is.
                listOf()
            }
            selectedCount = filterList.size
            return filterList + visibleList
        }
    }

    override fun onBindViewHolder(holder: RecordViewHolder, pos: Int) {
        if (pos in 0 until itemCount) {
            val record = records[pos]
            holder.bindRecord(record)
            // 最后一项且不保留分割线时使用另一种分割线样式
            BitableAdapter.setDividerLayoutStyle(
                holder,
                !lastItemHasDivider && pos == itemCount - 1, 0
            )
        }
    }

    fun setListener(listener: OnEmptyStateListener?) {
        this.listener = listener
    }

    fun setLastItemHasDivider(lastItemHasDivider: Boolean) {
        this.lastItemHasDivider = lastItemHasDivider
    }

    inner class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: BitableCardTitleView = itemView.findViewById(R.id.titleTV)
        val checkBox: UDCheckBox = itemView.findViewById(R.id.checkBox)

        init {
            titleView.setDefaultTitle(titleView.resources.getString(R.string.Doc_Block_UnnamedRecord))
            titleView.setTitleSize(titleView.resources.getDimensionPixelSize(R.dimen.renvilix_field_link_title_size))
            titleView.setTitleColor(titleView.resources.getColor(R.color.text_title))
            val typeface = FontUtils.getTypeface(
                titleView.findViewById<BitableCardTitleView>(R.id.titleTV).context,
                Typeface.DEFAULT.style
            )
            titleView.setTypeface(typeface)
        }

        fun bindRecord(record: LinkRecord) {
            // A recycled holder may carry another record's state, so the checkbox is reset from
            // checkedRecords on every bind.
            checkBox.isChecked = checkedRecords.contains(record)
            titleView.setRecordTitle(record.title)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val itemView = inflateItemView(
            LayoutInflater.from(parent.context),
            R.layout.renvilix_link_records_list_item,
            parent,
            false
        )
        val holder = RecordViewHolder(itemView)
        // The listener keeps the holder rather than a position, so the row is resolved only when
        // it is clicked.
        itemView.setOnClickListener(LinkItemClickListener(holder, this))
        return holder
    }

    fun updateRecordList(newList: List<LinkRecord>, isInSearchMode: Boolean) {
        val processedList = filterRecords(newList, isInSearchMode)
        AppLog.info(TAG, "updateRecordList, processedList = $processedList")
        records.clear()
        records.addAll(processedList)
        notifyDataSetChanged()
        if (!isInSearchMode) {
            isEmptyList = processedList.isEmpty()
        }
        // Example: a search that finds nothing while the full list has records calls the listener
        // with false, so the owner can tell "no matches" from "no records".
        if (processedList.isEmpty()) {
            listener?.onEmptyStateChanged(isEmptyList)
        }
    }

    fun appendRecords(appendList: List<LinkRecord>, direction: Int) {
        val filterList = appendList.filter { it.isVisible() }
        if (filterList.isNotEmpty()) {
            // Direction 0 inserts the page right after the block of prepended checked records; any
            // other value appends it at the end.
            if (direction == 0) {
                records.addAll(selectedCount, filterList)
                notifyItemRangeInserted(selectedCount, filterList.size)
            } else {
                val foo = records.size
                records.addAll(filterList)
                notifyItemRangeInserted(foo, filterList.size)
            }
            // Checked records prepended earlier that arrive again in this page are dropped from
            // the front block, so each shows once.
            removeRecords(appendList)
        }
    }

    /**
     * 空列表状态监听器
     * 更新后的列表为空时，向外部通知原始列表是否为空
     */
    fun interface OnEmptyStateListener {
        fun onEmptyStateChanged(isOriginalEmpty: Boolean)
    }

    companion object {
        private const val TAG = "LinkPanelAdapter"

        // 加载布局并记录耗时
        @JvmStatic
        fun inflateItemView(
            inflater: LayoutInflater,
            layoutId: Int,
            parent: ViewGroup?,
            attachToRoot: Boolean
        ): View {
            // The wall-clock start time goes to ViewInflateTracer along with the layout id and the
            // inflated view.
            val startTime = System.currentTimeMillis()
            val view = inflater.inflate(layoutId, parent, attachToRoot)
            ViewInflateTracer.trace(startTime, layoutId, view, inflater)
            return view
        }
    }
}
