/*
 * Colours the renderer hands to handlers.
 */
package com.ss.android.lark.wellaren.base.parse

import android.graphics.Color

open class ParseTheme(val textColor: Int = Color.BLACK, val linkColor: Int = Color.BLUE)
