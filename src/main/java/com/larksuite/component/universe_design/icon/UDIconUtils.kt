/*
 * Loads the UI kit's icons and shapes as drawables.
 */
package com.larksuite.component.universe_design.icon

import android.content.Context
import android.graphics.drawable.Drawable

object UDIconUtils {
    @JvmStatic
    fun getIconDrawable(context: Context, resId: Int): Drawable? = context.getDrawable(resId)
}
