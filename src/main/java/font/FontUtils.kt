/*
 * The app's text typefaces by weight: 0 regular, 1 bold (medium weight is drawn bold).
 */
package font

import android.content.Context
import android.graphics.Typeface

object FontUtils {
    @JvmStatic
    fun getTypeface(context: Context?, weight: Int): Typeface =
        if (weight >= 1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
}
