/*
 * Colours of the meeting UI that code sets directly.
 */
package theme

import android.graphics.Color

object UiColors {
    @JvmStatic
    fun backgroundColor(): Int = Color.rgb(0x1F, 0x23, 0x29)
}
