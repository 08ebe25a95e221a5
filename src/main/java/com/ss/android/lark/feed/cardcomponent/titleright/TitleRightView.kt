/*
 * The right side of a feed card's title row: a text, an optional flag icon and an optional
 * status tag, each hidden when absent.
 */
package com.ss.android.lark.feed.cardcomponent.titleright

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.feed.titleright.TitleRightCardComponent

class TitleRightView(context: Context) : LinearLayout(context) {
    val textView = TextView(context)
    val flagView = ImageView(context)
    val statusView = ImageView(context)

    init {
        orientation = HORIZONTAL
        addView(statusView)
        addView(textView)
        addView(flagView)
    }

    fun setTitleRight(text: String?, flagDrawable: Drawable?, status: TitleRightCardComponent.Status?) {
        textView.text = text
        textView.visibility = if (text == null) View.GONE else View.VISIBLE
        flagView.setImageDrawable(flagDrawable)
        flagView.visibility = if (flagDrawable == null) View.GONE else View.VISIBLE
        statusView.setImageDrawable(status?.tagDrawable)
        statusView.visibility = if (status == null) View.GONE else View.VISIBLE
    }
}
