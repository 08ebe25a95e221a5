/*
 * The action bar of a bottom panel: a title bar and an action button that confirms the panel.
 */
package com.bytedance.ee.bear.widgets.panel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Adds titleBar and then actionButton to a LinearLayout, so the title sits before the button. The
 * only click wired here is the button's, which calls onConfirm.
 */
class CommonActionPanelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface OnActionListener {
        fun onConfirm()
        fun onCancel()
    }

    val titleBar = TextView(context)
    val actionButton = TextView(context)
    /**
     * Null until setOnActionListener runs, so earlier clicks do nothing. A later call replaces the
     * listener.
     */
    private var listener: OnActionListener? = null

    init {
        addView(titleBar)
        addView(actionButton)
        actionButton.setOnClickListener { listener?.onConfirm() }
    }

    fun setActionButton(text: String, colorRes: Int) {
        actionButton.text = text
        // Resolves colorRes as a color resource against the context's theme, so it must be a
        // resource id, not a color value.
        actionButton.setTextColor(context.resources.getColor(colorRes, context.theme))
    }

    fun setOnActionListener(listener: OnActionListener) {
        this.listener = listener
    }

    fun setTitleBarVisible(visible: Boolean) {
        // GONE, not INVISIBLE, so a hidden title takes no space in the row.
        titleBar.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
