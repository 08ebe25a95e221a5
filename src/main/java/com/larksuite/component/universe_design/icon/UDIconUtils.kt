/*
 * UI kit icons: a drawable resource tinted with a colour at a given size.
 */
package com.larksuite.component.universe_design.icon

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.larksuite.component.universe_design.dimension.UDDimension

object UDIconUtils {
    @JvmStatic
    fun getIconDrawable(context: Context, resId: Int, color: Int, size: UDDimension): Drawable? {
        val drawable = AppCompatResources.getDrawable(context, resId)?.mutate() ?: return null
        val px = size.toPx(context)
        drawable.setBounds(0, 0, px, px)
        return DrawableCompat.wrap(drawable).apply { DrawableCompat.setTint(this, color) }
    }

    @JvmStatic
    fun getIconDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}
