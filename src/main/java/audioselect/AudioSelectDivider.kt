/*
 * Divider between the rows of the audio choice list, drawn with a drawable; the one after the
 * last row only when isLastDividerVisible.
 */
package audioselect

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class AudioSelectDivider(private val orientation: Int) : RecyclerView.ItemDecoration() {
    var drawable: Drawable? = null
    var isLastDividerVisible = true

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = drawable ?: return
        val count = parent.childCount
        for (i in 0 until count) {
            if (i == count - 1 && !isLastDividerVisible) break
            val child = parent.getChildAt(i)
            if (orientation == RecyclerView.VERTICAL) {
                d.setBounds(child.left, child.bottom, child.right, child.bottom + maxOf(d.intrinsicHeight, 1))
            } else {
                d.setBounds(child.right, child.top, child.right + maxOf(d.intrinsicWidth, 1), child.bottom)
            }
            d.draw(c)
        }
    }
}
