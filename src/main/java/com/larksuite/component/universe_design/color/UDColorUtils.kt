/*
 * Colour lookup of the UD kit: a colour resource resolved in the given context's theme.
 */
package com.larksuite.component.universe_design.color

import android.content.Context

object UDColorUtils {
    @JvmStatic
    fun getColor(context: Context, resId: Int): Int = context.getColor(resId)
}
