/*
 * User groups to show, with the function that turns them into list items.
 */
package viewdata

import com.ss.android.lark.contact.entity.UserGroupStructure
import com.ss.android.lark.contact.impl.department.detail.frame.list.DepartmentRecyclerViewItem

class UserGroupViewData(val structure: UserGroupStructure, val parser: (UserGroupStructure) -> List<DepartmentRecyclerViewItem>) {
    fun items(): List<DepartmentRecyclerViewItem> = parser(structure)
}
