/*
 * The user-group picker's callbacks: taps and selections of groups, and taps on the breadcrumb.
 */
package com.ss.android.lark.biz.core.api

interface UserGroupPickerApi {
    interface FilterChangeCallback {
        fun onItemClick(id: String, name: String, type: Int, position: Int)

        fun onItemSelect(id: String, name: String, type: Int, select: Boolean, position: Int): Boolean
    }

    interface BreadcrumbListener {
        fun onBreadcrumbClick()
    }
}
