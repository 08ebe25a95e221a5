/*
 * A feed card component that builds a TitleRightView and, on bind, pushes the text, flag drawable
 * and optional status tag from TitleRightData into it. All three data fields default to null, so a
 * caller sets only the parts that apply. Status wraps a UDTagsDrawable in its own type rather than
 * sitting directly in the data.
 */
package app.feed.titleright

import android.content.Context
import android.graphics.drawable.Drawable

import com.larksuite.component.universe_design.tag.UDTagsDrawable
import com.ss.android.lark.feed.cardcomponent.titleright.TitleRightView
import com.ss.android.lark.feed.export.feedcard.FeedCardComponent
import com.ss.android.lark.feed.export.feedcard.FeedCardData

class TitleRightCardComponent(
    context: Context
) : FeedCardComponent<TitleRightCardComponent.TitleRightData, TitleRightView>(context) {

    override fun createView(): TitleRightView = TitleRightView(cardContext())

    fun bind(data: TitleRightData) {
        // Null values are handed straight to setTitleRight, so how a missing part is shown depends
        // on the view.
        cardView().setTitleRight(data.text, data.flagDrawable, data.status)
    }

    class TitleRightData(
        val text: String? = null,
        val flagDrawable: Drawable? = null,
        val status: Status? = null
    ) : FeedCardData

    data class Status(
        val tagDrawable: UDTagsDrawable
    )
}
