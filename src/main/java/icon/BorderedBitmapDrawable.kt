/*
 * Draws a bitmap with rounded corners and a border around it.
 */
package icon

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import com.larksuite.component.ui.avatar.BorderProperty

internal class BorderedBitmapDrawable(res: Resources, source: BitmapDrawable, private val border: BorderProperty) :
    BitmapDrawable(res, source.bitmap) {
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = border.borderColor
        strokeWidth = border.borderWidth.toFloat()
    }

    override fun draw(canvas: Canvas) {
        val saved = canvas.save()
        // Clips to the bounds rounded by the corner radius, so the bitmap's corners are cut off.
        canvas.clipPath(Path().apply { addRoundRect(RectF(bounds), border.cornerRadius.toFloat(), border.cornerRadius.toFloat(), Path.Direction.CW) })
        super.draw(canvas)
        // Restores before drawing the border, so the border stroke is not cut by the rounded clip.
        canvas.restoreToCount(saved)
        // A border width of zero or less draws only the clipped bitmap.
        if (border.borderWidth > 0) {
            // A stroke straddles its path, so the rectangle is inset by half the width; a width of
            // 4 insets it by 2, which puts the border's outer edge on the bounds.
            val half = border.borderWidth / 2f
            val rect = RectF(bounds).apply { inset(half, half) }
            canvas.drawRoundRect(rect, border.cornerRadius.toFloat(), border.cornerRadius.toFloat(), borderPaint)
        }
    }
}
