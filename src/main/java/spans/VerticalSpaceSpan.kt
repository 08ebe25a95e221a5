/*
 * Gives its line a fixed height in pixels.
 */
package spans

import android.graphics.Paint
import android.text.style.LineHeightSpan

class VerticalSpaceSpan(val height: Int) : LineHeightSpan {
    override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, lineHeight: Int, fm: Paint.FontMetricsInt) {
        fm.top = -height
        fm.ascent = -height
        fm.descent = 0
        fm.bottom = 0
    }
}
