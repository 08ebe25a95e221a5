/*
 * A text view whose line height the layout sets; it draws as a plain text view.
 */
package com.ss.android.vc.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class LineHeightTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
