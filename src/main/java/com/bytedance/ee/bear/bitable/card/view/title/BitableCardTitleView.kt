/*
 * A record's title line: shows the record's title, or the default title when it has none.
 */
package com.bytedance.ee.bear.bitable.card.view.title

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

class BitableCardTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    private var defaultTitle: String = ""

    fun setDefaultTitle(title: String) {
        defaultTitle = title
    }

    fun setTitleSize(px: Int) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, px.toFloat())
    }

    fun setTitleColor(color: Int) {
        setTextColor(color)
    }

    fun setRecordTitle(title: String?) {
        text = if (title.isNullOrEmpty()) defaultTitle else title
    }
}
