/*
 * A tag drawn as a drawable: a rounded background in the tag colour, carrying the tag's text.
 */
package com.larksuite.component.universe_design.tag

import android.graphics.drawable.GradientDrawable

class UDTagsDrawable(val text: String, color: Int) : GradientDrawable() {
    init {
        setColor(color)
        cornerRadius = 4f
    }
}
