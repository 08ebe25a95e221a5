/*
 * A list of departments or user groups: one row per item, with a check box in select mode.
 * Reaching the last row asks the pull-to-refresh listener to load more when it may.
 */
package com.ss.android.lark.contact.impl.department.detail.frame.list

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import itemoperation.ItemOperationHandler
import viewdata.UserGroupViewData

/**
 * Items live in the public items list. The set and append methods change it and redraw every row.
 */
class DepartmentListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    interface PullToRefreshListener {
        fun canLoadMore(hasMore: Boolean): Boolean

        fun onLoadMore()
    }

    val items = mutableListOf<DepartmentRecyclerViewItem>()
    private val selectedIds = mutableSetOf<String>()
    private var selectMode = false
    private var hasMore = false
    private var pullListener: PullToRefreshListener? = null
    private var handler: ItemOperationHandler? = null

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = Adapter()
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Runs on each scroll callback. If the last visible position is the last index and
                // the listener allows it for the current hasMore, one load is asked for. With 20
                // items, that happens when position 19 shows.
                val last = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (last == items.size - 1 && pullListener?.canLoadMore(hasMore) == true) pullListener?.onLoadMore()
            }
        })
    }

    /**
     * Redraws every row so the check boxes appear or vanish.
     */
    fun setSelectMode(multiple: Boolean) {
        selectMode = multiple
        adapter?.notifyDataSetChanged()
    }

    fun setPullToRefreshListener(listener: PullToRefreshListener) { pullListener = listener }

    fun setItemOperationHandler(handler: ItemOperationHandler) { this.handler = handler }

    /**
     * Replaces the whole selection. Ids are matched against userGroup.id.toString(), so they must
     * be decimal strings.
     */
    fun setSelectedDepartment(ids: List<String>) {
        selectedIds.clear()
        selectedIds.addAll(ids)
        adapter?.notifyDataSetChanged()
    }

    fun setItemsFromDepartmentStructure(data: UserGroupViewData) {
        items.clear()
        // Clearing first and then appending means hasMore is taken only from this data.
        appendDepartmentStructure(data)
    }

    fun appendDepartmentStructure(data: UserGroupViewData) {
        items.addAll(data.items())
        // Kept for the scroll listener's canLoadMore check.
        hasMore = data.structure.hasMore
        adapter?.notifyDataSetChanged()
    }

    private inner class Adapter : RecyclerView.Adapter<ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            object : ViewHolder(CheckBox(parent.context)) {}

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            val row = holder.itemView as CheckBox
            row.text = item.userGroup.name
            // The recycled box's checked-change listener is removed before isChecked is set, so
            // setting it fires no leftover callback.
            row.setOnCheckedChangeListener(null)
            // A row is checked only in select mode and only while its id is in selectedIds.
            row.isChecked = selectMode && item.userGroup.id.toString() in selectedIds
            // Outside select mode a transparent drawable hides the box, so the row reads as plain
            // text.
            row.setButtonDrawable(if (!selectMode) android.R.color.transparent else if (row.isChecked) android.R.drawable.checkbox_on_background else android.R.drawable.checkbox_off_background)
            row.setOnClickListener {
                // The position is read at click time, because the row may have moved since it was
                // bound.
                val pos = holder.adapterPosition
                if (!selectMode) {
                    // Clicking a CheckBox toggles it, so it is set back to unchecked to keep the
                    // row plain.
                    row.isChecked = false
                    handler?.onItemClick(item, pos)
                    return@setOnClickListener
                }
                val id = item.userGroup.id.toString()
                val select = id !in selectedIds
                // The handler may refuse by returning false. With no handler, the null result is
                // not false, so the change is kept.
                if (handler?.onItemSelected(item, select, pos) != false) {
                    if (select) selectedIds.add(id) else selectedIds.remove(id)
                }
                // The box toggled itself on click, so it is re-synced with selectedIds. This keeps
                // it unchecked after a refused selection.
                row.isChecked = id in selectedIds
                row.setButtonDrawable(if (row.isChecked) android.R.drawable.checkbox_on_background else android.R.drawable.checkbox_off_background)
            }
        }
    }
}
