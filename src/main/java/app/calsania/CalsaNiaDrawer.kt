/*
 * Draws the video badge from the view bounds and video properties, writing the geometry into the
 * caller's scratch rect and path before drawing. The background and the play icon are separate
 * calls, and each one overwrites the scratch objects it is given.
 */
package app.calsania

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import com.ss.android.lark.filedetail.impl.folder.manage.drawable.property.ExtraVideoProperty
import com.ss.android.lark.widget.span.BorderProperty

class CalsaNiaDrawer : CalsaNiaRenderer {

    override fun drawVideoBackground(
        canvas: Canvas,
        path: Path,
        viewRectF: RectF,
        borderParams: BorderProperty,
        videoParams: ExtraVideoProperty,
        videoBgRectF: RectF,
        videoBgPaint: Paint
    ) {
        // A zero band height means no band is drawn; for a view bottom of 100 and bgHeight 30, the
        // band spans y 70 to 100 across the full view width.
        if (videoParams.bgHeight == 0f) return
        videoBgRectF.set(
            viewRectF.left,
            viewRectF.bottom - videoParams.bgHeight,
            viewRectF.right,
            viewRectF.bottom
        )
        // gradientType 1 runs from startColor at the band top to endColor at its bottom. Any other
        // value runs from the band's top-left toward the view's top-right corner. CLAMP holds the
        // end colors past those points.
        videoBgPaint.shader = if (videoParams.gradientType == 1) {
            LinearGradient(
                videoBgRectF.left,
                videoBgRectF.top,
                videoBgRectF.left,
                videoBgRectF.bottom,
                videoParams.startColor,
                videoParams.endColor,
                Shader.TileMode.CLAMP
            )
        } else {
            LinearGradient(
                videoBgRectF.left,
                videoBgRectF.top,
                videoBgRectF.right,
                viewRectF.top,
                videoParams.startColor,
                videoParams.endColor,
                Shader.TileMode.CLAMP
            )
        }
        path.reset()
        path.addRoundRect(
            videoBgRectF,
            borderParams.getBorderRadiusPx().toFloat(),
            borderParams.getBorderRadiusPx().toFloat(),
            Path.Direction.CW
        )
        canvas.drawPath(path, videoBgPaint)
    }

    override fun drawPlayIcon(
        canvas: Canvas,
        path: Path,
        viewRectF: RectF,
        videoParams: ExtraVideoProperty,
        playRect: Rect
    ) {
        // playGravity 1 pins the icon to the bottom-right corner, inset by playMargin: view right
        // 200, bottom 100, margin 8 and size 48 give (144, 44, 192, 92). Any other value centers
        // the icon on the view's centre; for a 200x100 view at the origin that gives (76, 26, 124,
        // 74).
        if (videoParams.playGravity == 1) {
            val right = viewRectF.right - videoParams.playMargin
            val bottom = viewRectF.bottom - videoParams.playMargin
            playRect.set(
                (right - videoParams.playSize).toInt(),
                (bottom - videoParams.playSize).toInt(),
                right.toInt(),
                bottom.toInt()
            )
        } else {
            val hw = viewRectF.centerX().toInt()
            val hh = viewRectF.centerY().toInt()
            val wh = (videoParams.playSize / 2).toInt()
            playRect.set(hw - wh, hh - wh, hw + wh, hh + wh)
        }
        videoParams.playDrawable.bounds = playRect
        videoParams.playDrawable.draw(canvas)
    }
}
