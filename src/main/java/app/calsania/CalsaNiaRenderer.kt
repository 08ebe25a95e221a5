/*
 * Defines the two drawing steps for a video badge on a thumbnail: a gradient band along the bottom
 * edge, then a play icon. Each step draws into caller-supplied reusable Path, RectF, Rect and
 * Paint objects.
 */
package app.calsania

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import com.ss.android.lark.filedetail.impl.folder.manage.drawable.property.ExtraVideoProperty
import com.ss.android.lark.widget.span.BorderProperty

interface CalsaNiaRenderer {
    fun drawVideoBackground(
        canvas: Canvas,
        path: Path,
        viewRectF: RectF,
        borderParams: BorderProperty,
        videoParams: ExtraVideoProperty,
        videoBgRectF: RectF,
        videoBgPaint: Paint
    )

    fun drawPlayIcon(
        canvas: Canvas,
        path: Path,
        viewRectF: RectF,
        videoParams: ExtraVideoProperty,
        playRect: Rect
    )
}
