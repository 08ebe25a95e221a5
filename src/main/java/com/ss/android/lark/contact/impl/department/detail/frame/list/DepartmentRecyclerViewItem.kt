/*
 * One row of a department list: its type and the user group or department it shows.
 */
package com.ss.android.lark.contact.impl.department.detail.frame.list

import com.ss.android.lark.contact.entity.UserGroup
import com.ss.android.lark.contact.export.Department

class DepartmentRecyclerViewItem(val type: Type) {
    enum class Type { DEPARTMENT, USER_GROUP }

    lateinit var userGroup: UserGroup
    var department: Department? = null
}
