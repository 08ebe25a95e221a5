/*
 * Feed-card component that shows an optional status image. createImageView builds a fit-centre
 * image view, and bindData shows the data's drawable in that view or hides the view when there is
 * no drawable.
 */
package feed.status

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.ss.android.lark.feed.export.feedcard.FeedCardComponent
import com.ss.android.lark.feed.export.feedcard.FeedCardComponentData

class CustomStatusImageHolder(
        override val context: Context
) : FeedCardComponent<CustomStatusImageHolder.CustomStatusData, AppCompatImageView>(context) {

    class CustomStatusData(
            val drawable: Drawable?
    ) : FeedCardComponentData

    override fun bindData(data: CustomStatusData) {
        val drawable = data.drawable
        // A null drawable sets GONE, so the view takes no layout space. A later non-null bind
        // restores visibility and replaces the image.
        if (drawable != null) {
            view.visibility = View.VISIBLE
            view.setImageDrawable(drawable)
        } else {
            view.visibility = View.GONE
        }
    }

    override fun createImageView() : AppCompatImageView {
        return AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }
}
