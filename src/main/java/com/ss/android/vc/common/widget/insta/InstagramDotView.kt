/*
 * A row of page dots: one dot per page, the selected page drawn with the larger active size.
 */
package com.ss.android.vc.common.widget.insta

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class InstagramDotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var currentPage = 0
        private set
    var pageCount = 0
        private set
    private var activeW = 0
    private var activeH = 0
    private var dotW = 0
    private var dotH = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() }

    /**
     * The drawn radius is half the given width; invalidate makes the new sizes show on the next
     * draw.
     */
    fun setDotSizes(activeWidth: Int, activeHeight: Int, width: Int, height: Int) {
        activeW = activeWidth; activeH = activeHeight; dotW = width; dotH = height
        invalidate()
    }

    /**
     * Keeps the selection in range: with currentPage 5 and a new count of 3 it becomes 2, and a
     * count of 0 leaves it at 0.
     */
    fun setPageCount(count: Int) {
        pageCount = count
        if (currentPage >= count) currentPage = maxOf(0, count - 1)
        invalidate()
    }

    /**
     * Stores the page as given; a page outside 0 until pageCount draws every dot at the smaller
     * size.
     */
    fun selectPage(page: Int) {
        currentPage = page
        invalidate()
    }

    /**
     * Dots sit on the vertical center, and each is followed by a gap of dotW. With active width
     * 12, dot width 6 and page 0 selected, dot 0 is centered at 6 and x moves to 18; dot 1 is
     * centered at 21 and x moves to 30.
     */
    override fun onDraw(canvas: Canvas) {
        var x = 0f
        for (i in 0 until pageCount) {
            val r = (if (i == currentPage) activeW else dotW) / 2f
            paint.alpha = if (i == currentPage) 255 else 128
            canvas.drawCircle(x + r, height / 2f, r, paint)
            x += 2 * r + dotW
        }
    }
}
