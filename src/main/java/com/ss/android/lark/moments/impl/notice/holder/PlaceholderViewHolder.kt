/*
 * A list view holder that adds no behaviour to the view it wraps, plus a factory that supplies an
 * empty frame as that view.
 */
package com.ss.android.lark.moments.impl.notice.holder

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.larksuite.framework.utils.UIUtils
import viewholder.BaseViewHolder

class PlaceholderViewHolder : BaseViewHolder<Any, View> {
    /**
     * Accepts any already built view; create is only one way to get one.
     */
    constructor(itemView: View) : super(itemView)

    companion object {

        // Builds an empty, full-width holder that is 80dp tall.
        fun create(parent: ViewGroup): PlaceholderViewHolder {
            val v = FrameLayout(parent.context)
            // The parent's context is used both to build the frame and to convert the height.
            val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(parent.context, 80f))
            v.layoutParams = lp
            return PlaceholderViewHolder(v)
        }

    }
}
