/*
 * Hears taps on list items and their selection; onItemSelected says whether the selection stands.
 */
package itemoperation

import com.ss.android.lark.contact.impl.department.detail.frame.list.DepartmentRecyclerViewItem

interface ItemOperationHandler {
    fun onItemClick(item: DepartmentRecyclerViewItem, position: Int)

    fun onItemSelected(item: DepartmentRecyclerViewItem, select: Boolean, position: Int): Boolean
}
