/*
 * A settings block: a header text, a content container for rows, and a footer text, bound over a
 * root view by bindView.
 */
package com.ss.android.vc.common.widget.settingblock

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

open class SimpleSettingBlock @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    var mHeader: TextView? = null
    var mContentContainer: LinearLayout? = null
    var mFooter: TextView? = null
    private var blockRoot: View = this

    /** Called from the constructors; the rows come later, with bindView. */
    protected fun initView() {
        orientation = VERTICAL
    }

    /** Builds the header, content and footer into rootView (a LinearLayout), or into this block. */
    open fun bindView(rootView: View) {
        blockRoot = rootView
        val parent = rootView as? LinearLayout ?: this
        parent.orientation = VERTICAL
        mHeader = TextView(context).also { parent.addView(it) }
        mContentContainer = LinearLayout(context).apply { orientation = VERTICAL }.also { parent.addView(it) }
        mFooter = TextView(context).also { parent.addView(it) }
    }

    override fun getRootView(): View = blockRoot
}
