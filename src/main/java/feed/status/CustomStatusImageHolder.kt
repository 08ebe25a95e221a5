/*
 * Feed-card component that shows an optional status image. createView builds a fit-centre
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
import com.ss.android.lark.feed.export.feedcard.FeedCardData

class CustomStatusImageHolder(
        private val context: Context
) : FeedCardComponent<CustomStatusImageHolder.CustomStatusData, AppCompatImageView>(context) {

    class CustomStatusData(
            val drawable: Drawable?
    ) : FeedCardData

    fun bindData(data: CustomStatusData) {
        val drawable = data.drawable
        // A null drawable sets GONE, so the view takes no layout space. A later non-null bind
        // restores visibility and replaces the image.
        if (drawable != null) {
            cardView().visibility = View.VISIBLE
            cardView().setImageDrawable(drawable)
        } else {
            cardView().visibility = View.GONE
        }
    }

    override fun createView() : AppCompatImageView {
        return AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }
}
