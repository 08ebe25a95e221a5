/*
 * A size of the UI kit, in a unit; Dp converts by the screen density.
 */
package com.larksuite.component.universe_design.dimension

import android.content.Context

sealed class UDDimension {
    abstract fun toPx(context: Context): Int

    class Dp(val value: Float) : UDDimension() {
        override fun toPx(context: Context): Int = Math.round(value * context.resources.displayMetrics.density)
    }
}
