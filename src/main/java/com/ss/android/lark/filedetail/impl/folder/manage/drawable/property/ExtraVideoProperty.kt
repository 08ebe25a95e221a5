/*
 * How a video thumbnail's badge is drawn: the gradient band along the bottom and the play icon's
 * drawable, size, margin and gravity (1 = bottom-right, otherwise centred).
 */
package com.ss.android.lark.filedetail.impl.folder.manage.drawable.property

import android.graphics.drawable.Drawable

class ExtraVideoProperty(
    val playDrawable: Drawable,
    val playSize: Float,
    val playMargin: Float = 0f,
    val playGravity: Int = 0,
    val bgHeight: Float = 0f,
    val gradientType: Int = 0,
    val startColor: Int = 0,
    val endColor: Int = 0
)
