/*
 * A size of the UI kit, in a unit; Dp converts by the screen density.
 */
package com.larksuite.component.universe_design.dimension

import android.content.Context
import com.larksuite.framework.utils.UIUtils

sealed class UDDimension {
    abstract fun toPx(context: Context): Int

    class Dp(val value: Float) : UDDimension() {
        override fun toPx(context: Context): Int = UIUtils.dp2px(context, value)
    }
}
