/*
 * The embedded-grid pager's pages: the content view first and, while embedded, the grid view second.
 */
package com.ss.android.vc.module.inmeeting.embedgrid.widget

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class EmbedPagerAdapter : PagerAdapter() {
    private var contentView: View? = null
    private var embedGridView: View? = null

    fun setContentView(view: View?) {
        contentView = view
    }

    fun setEmbedGridView(view: View?) {
        embedGridView = view
    }

    /**
     * The page list is rebuilt on every call and null views are dropped. With only the content
     * view the count is 1, and a grid view set alone sits at position 0.
     */
    private fun pages() = listOfNotNull(contentView, embedGridView)

    override fun getCount() = pages().size

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = pages()[position]
        (page.parent as? ViewGroup)?.removeView(page)
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * A page that is no longer in the list returns POSITION_NONE, so the pager destroys it. This
     * happens only after notifyDataSetChanged, which the setters do not call themselves.
     */
    override fun getItemPosition(obj: Any) = if (obj in pages()) POSITION_UNCHANGED else POSITION_NONE
}
