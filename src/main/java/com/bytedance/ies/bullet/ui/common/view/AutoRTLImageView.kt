/*
 * An ImageView that mirrors its image when the layout runs right to left, so arrows such as a
 * back icon point the way the reader goes.
 */
package com.bytedance.ies.bullet.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

class AutoRTLImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)
        scaleX = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) -1f else 1f
    }
}
