/*
 * Shared styling of table list rows: the last row of a list may drop its divider.
 */
package com.bytedance.ee.bear.bitable.infoarch

import androidx.recyclerview.widget.RecyclerView

object BitableAdapter {
    /** Hides the row's bottom divider (its bottom padding) when noDivider, else restores dividerPx. */
    @JvmStatic
    fun setDividerLayoutStyle(holder: RecyclerView.ViewHolder, noDivider: Boolean, dividerPx: Int) {
        val v = holder.itemView
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, if (noDivider) 0 else dividerPx)
    }
}
